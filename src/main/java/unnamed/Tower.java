/*
 * Shared state and drawing for battle towers. Subclasses switch on state in update, and onCommand
 * sets state and move speed from input codes. applyDamage lowers health, rolls a critical hit and
 * starts a floating number and a hit spark. addPopup or setPopupType fill projectile slots, and
 * drawPopups or drawTextPopups move them and then call applyPopupHits, which damages the battle's
 * target once per projectile. The draw methods both render and advance timers, so they must run
 * once per frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Tower {

    public int posX;
    public int posY;

    public AnimSprite bodySprite;
    public AnimSprite bulletSprite;

    /**
     * Base hit strength, 45 by default, used by applyPopupHits and the subclass attacks; tickSpell
     * scales power instead.
     */
    public int damage;
    public int health;
    public int power;

    public int offsetX;

    public int level;

    public AnimSprite frameSprite;

    /**
     * Signed units per moveTowardTarget call: onCommand sets -6, 6 or 0.
     */
    private int moveSpeed;

    public int towerType;
    /**
     * Read by subclass update: 0 idle, 1 move, 3 attack, 4 set by command 1001, 5 after taking
     * damage, 8 once health reaches 0.
     */
    public int state;

    private int idleCounter;
    private int activeValue;
    private int currentValue;

    public int targetIndex;

    public int height;

    private UnitStats config;

    public int effectChance;

    public boolean hitEffectActive;

    private boolean iconEffect;
    private boolean largeEffect;

    /**
     * Ring of 10 floating-number slots created by the first addEffect; a timer of 0 marks a free
     * slot.
     */
    private int[] effectX;
    private int[] effectY;
    private int[] effectValue;
    private int[] effectTimers;

    private int effectIndex;

    public boolean splashEffectActive;

    /**
     * Ring of 4 hit sparks created by the first applyDamage; volleyIndex is the slot last started.
     */
    private boolean volleyActive;

    private AnimSprite[] volleySprites;
    private int[] volleyActiveFlags;

    private int[] volleyX;
    private int[] volleyY;

    private int volleyIndex;
    private int explosionPhase;

    public AnimSprite explosionSprite;
    public AnimSprite auxSprite;

    public boolean spellActive;

    public int spellType;
    public int spellTurns;

    public int[] frameDelays;

    /**
     * Ring of 10 projectile slots shared by addPopup and setPopupType; popupCount is both how many
     * slots are drawn and the 1-based slot of the newest one.
     */
    private int[] popupX;
    private int[] popupY;
    private int popupCount;
    private boolean popupActive;

    private int popupType;

    public boolean textActive;

    /**
     * Reads App.GameCore.screen.stats, so the screen must exist before any tower is built; effect,
     * volley and popup sprite storage stays null until first needed.
     */
    public Tower() {
        state = 0;
        idleCounter = 0;
        activeValue = 1;
        currentValue = activeValue;
        height = 60;
        effectChance = 15;
        damage = 45;
        frameDelays = new int[]{3, 3, 3, 3, 3, 3, 3};
        popupX = new int[10];
        popupY = new int[10];
        config = App.GameCore.screen.stats;
    }

    /**
     * Only the attack, stop and 1001 codes change state. The left and right codes set moveSpeed
     * alone, which is used while a subclass is moving, and the 'b' and 't' codes do nothing.
     */
    public final void onCommand(int cmd) {
        switch (cmd) {
            case -5:
            case 103: // 'g'
                moveSpeed = 0;
                state = 3;
                break;

            case -3:
            case 102: // 'f'
                moveSpeed = -6;
                break;

            case 1000:
                moveSpeed = 0;
                state = 0;
                break;

            case 1001:
                state = 4;
                break;

            case -4:
            case 104: // 'h'
                moveSpeed = 6;
                break;

            case -2:
            case 98: // 'b'
                break;

            case -1:
            case 116: // 't'
                break;

        }
    }

    public void update() {

    }

    /**
     * The net effect is posX += moveSpeed, one unit per pass: moveSpeed -6 lowers posX by 6, and 0
     * returns at once.
     */
    public final void moveTowardTarget() {
        int i = Math.abs(moveSpeed);
        do {
            if (i == 0) {
                break;
            }
            if (moveSpeed < 0 && i > 0) {
                posX--;
            } else if (moveSpeed > 0 && i > 0) {
                posX++;
            }
            if (i > 0)
                i--;
        } while (true);
    }

    public final void applyDamage(int amount, int kind) {
        volleyActive = true;
        if (volleySprites == null) {
            volleyActiveFlags = new int[4];
            volleyX = new int[4];
            volleyY = new int[4];
            volleySprites = new AnimSprite[4];
            for (int j = 0; j < volleySprites.length; j++) {
                volleySprites[j] = new AnimSprite(App.GameCore.battle.hitEffectSprite);
            }

        }
        // The index advances before use, so sparks fill slots 1, 2, 3, 0 in turn; if the chosen
        // slot is still playing, no new spark starts.
        if (volleyIndex < 3) {
            volleyIndex++;
        } else {
            volleyIndex = 0;
        }
        if (volleyActiveFlags[volleyIndex] == 0) {
            volleyActiveFlags[volleyIndex] = 1;
            volleyX[volleyIndex] = App.GameCore.battle.randomInt(40) - 20;
            volleyY[volleyIndex] = App.GameCore.battle.randomInt(40) - 20;
        }
        state = 5;
        // A crit removes twice the amount and always shows a type-1 (splash) number whatever kind
        // was passed, so 30 becomes 60. Amounts of 100000 or more show no number.
        if (App.GameCore.battle.randomInt(100) < config.critChance[App.GameCore.battle.units[App.GameCore.battle.attackerIndex].unitType]) {
            health -= amount << 1;
            if (amount < 100000)
                addEffect(amount << 1, 1, 0);
            App.GameCore.battle.criticalHit = true;
            App.GameCore.battle.refreshStatus();
        } else {
            health -= amount;
            if (amount < 100000)
                addEffect(amount, kind, 0);
        }
        if (health <= 0) {
            state = 8;
            App.GameCore.battle.refreshStatus();
        }
    }

    public final boolean isLastFrame() {
        if (bodySprite.getFrame() == bodySprite.getFrameCount() - 1)
            return true;
        else
            return false;
    }

    public final void drawHitEffects(Graphics g) {
        if (hitEffectActive) {
            for (int i = 0; i < effectTimers.length; i++) {
                // A negative value draws neither a number nor the miss image but still animates; 0
                // shows the miss image.
                if (effectTimers[i] > 0) {
                    if (largeEffect) {
                        if (effectValue[i] > 0)
                            g.drawImage(App.GameCore.battle.damageIcons[0], effectX[i] - 10, effectY[i] - 14, 20);
                    } else if (iconEffect)
                        g.drawImage(App.GameCore.battle.effectIcons[0], effectX[i] - 10, effectY[i] - 14, 20);
                    if (effectValue[i] > 0)
                        App.GameCore.screen.drawHitNumber(g, effectX[i], effectY[i] - 20, effectValue[i]);
                    else if (effectValue[i] == 0)
                        g.drawImage(App.GameCore.battle.missImage, effectX[i], effectY[i] - 20, 20);
                    // A slot lives 20 draws. Timers 1 and 2 rise 10 pixels each and timers 3 to 19
                    // rise 1 each, a 37-pixel climb in all, and at 20 the slot is freed.
                    if (effectTimers[i] < 3) {
                        effectY[i] -= 10;
                        effectTimers[i]++;
                    } else if (effectTimers[i] < 20) {
                        effectY[i]--;
                        effectTimers[i]++;
                    } else {
                        effectTimers[i] = 0;
                    }
                }
            }

            int flag = 0;
            for (int j = 0; j < effectTimers.length; j++) {
                if (effectTimers[j] > 0)
                    flag = 1;
            }

            if (flag == 0) {
                hitEffectActive = false;
            }
        }
    }

    /**
     * Same timing as drawHitEffects, but with the index-1 icons and splash number style; both
     * advance the shared timers, so a slot steps twice in a frame where both flags are set.
     */
    public final void drawSplashEffects(Graphics g) {
        if (splashEffectActive) {
            for (int i = 0; i < effectTimers.length; i++) {
                if (effectTimers[i] > 0) {

                    if (largeEffect) {
                        if (effectValue[i] > 0)
                            g.drawImage(App.GameCore.battle.damageIcons[1], effectX[i] - 10, effectY[i] - 14, 20);
                    } else if (iconEffect)
                        g.drawImage(App.GameCore.battle.effectIcons[1], effectX[i] - 10, effectY[i] - 14, 20);
                    if (effectValue[i] > 0)
                        App.GameCore.screen.drawSplashNumber(g, effectX[i], effectY[i] - 20, effectValue[i]);
                    else if (effectValue[i] == 0)
                        g.drawImage(App.GameCore.battle.missImage, effectX[i], effectY[i] - 20, 20);
                    if (effectTimers[i] < 3) {
                        effectY[i] -= 10;
                        effectTimers[i]++;
                    } else if (effectTimers[i] < 20) {
                        effectY[i]--;
                        effectTimers[i]++;
                    } else {
                        effectTimers[i] = 0;
                    }
                }
            }

            int flag = 0;
            for (int j = 0; j < effectTimers.length; j++) {
                if (effectTimers[j] > 0)
                    flag = 1;
            }

            if (flag == 0)
                splashEffectActive = false;
        }
    }

    public final void drawVolleys(Graphics g, int offsetX, int offsetY) {
        if (volleyActive) {
            for (int i = 0; i < 4; i++) {
                if (volleyActiveFlags[i] == 1) {
                    volleySprites[i].setX(offsetX + volleyX[i] - App.GameCore.battle.cameraX);
                    volleySprites[i].setY(offsetY + volleyY[i] - App.GameCore.battle.cameraY);
                    volleySprites[i].paint(g);

                    volleySprites[i].nextFrame();
                    // The spark is freed and rewound as it reaches its last frame, so that frame
                    // is never painted.
                    if (volleySprites[i].getFrame() == volleySprites[i].getFrameCount() - 1) {
                        volleyActiveFlags[i] = 0;
                        volleySprites[i].setFrame(0);
                    }
                }
            }
            int i = 0;
            for (int ii = 0; ii < 4; ii++) {
                if (volleyActiveFlags[volleyIndex] == 1)
                    i = 1;
            }
            if (i == 0) {
                volleyActiveFlags = new int[4];
                volleyActive = false;
            }
        }
    }

    public final void drawExplosion(Graphics g) {
        // explosionSprite must be set before death; the explosion stops as it reaches its last
        // frame, and explosionPhase 1 keeps it from replaying.
        if (explosionPhase == 0 && state == 8) {
            explosionSprite.setX(posX - App.GameCore.battle.cameraX);
            explosionSprite.setY(posY - App.GameCore.battle.cameraY);
            explosionSprite.paint(g);
            explosionSprite.nextFrame();
            if (explosionSprite.getFrame() == explosionSprite.getFrameCount() - 1) {
                explosionPhase = 1;
                explosionSprite.setFrame(0);
            }
        }
    }

    public final void tickSpell() {
        // Type 0 goes through applyDamage, so it can crit and switches the tower to hit or dead;
        // power 200 deals 10 per call.
        if (spellActive && spellTurns > 0) {
            switch (spellType) {
                case 0:
                    applyDamage(power * 5 / 100, 0);
                    break;
            }
            spellTurns--;
            if (spellTurns == 0) {
                spellType = 0;
                spellActive = false;
            }
        }
    }

    public final void toggleFrame() {
        // The first call applies transform 2, since currentValue starts equal to activeValue. Each
        // animation is selected in turn so all of them get the transform, and then animation 0 is
        // restored.
        if (currentValue == activeValue) {
            currentValue = 0;
            for (int i = 0; i < bodySprite.getAnimationCount(); i++) {
                bodySprite.setAnimation(i);
                bodySprite.setTransform(2);
            }
            bodySprite.setAnimation(0);

            frameSprite.setTransform(2);
        } else {
            currentValue = activeValue;
            for (int i = 0; i < bodySprite.getAnimationCount(); i++) {
                bodySprite.setAnimation(i);
                bodySprite.setTransform(0);
            }
            bodySprite.setAnimation(0);

            frameSprite.setTransform(0);
        }
    }

    /**
     * The argument is ignored and popupType is reset to 0, so drawPopups uses shotImage for towers
     * that are not type 3.
     */
    public final void addPopup(int typeIgnored) {
        popupType = 0;
        // popupCount runs 1 to 9 and then wraps to 1, so slot 9 is never used. After a wrap, slot
        // 0 is reused while the older slots stop being drawn.
        if (popupCount < popupX.length - 1)
            popupCount++;
        else
            popupCount = 1;
        popupX[popupCount - 1] = posX - 20;
        if (towerType == 3)
            popupY[popupCount - 1] = posY - 20;
        else if (towerType == 5)
            popupY[popupCount - 1] = posY - 55;
        else
            popupY[popupCount - 1] = posY - 35;
        popupActive = true;
        if (towerType == 3 && popupSprite == null)
            popupSprite = new AnimSprite(bodySprite);
    }

    private AnimSprite popupSprite;

    public final void drawPopups(Graphics g) {
        if (popupActive) {
            for (int i = 0; i < popupCount; i++) {
                if (towerType == 3) {
                    popupSprite.setAnimation(3);
                    popupSprite.setX(popupX[i]);
                    popupSprite.setY(popupY[i]);
                    popupSprite.paint(g);
                    popupSprite.nextFrame();
                } else if (popupType == 0)
                    g.drawImage(App.GameCore.battle.shotImage, popupX[i], popupY[i], 24);
                else if (popupType == 1)
                    g.drawImage(App.GameCore.battle.shotImageAlt, popupX[i], popupY[i], 24);
                if (popupX[i] > -20)
                    popupX[i] -= 15;
            }

            // The newest projectile alone decides when flight ends. popupActive is only set by
            // addPopup after it fills a slot, so popupCount - 1 is never negative here.
            if (popupX[popupCount - 1] <= -20 || popupX[popupCount - 1] >= 340) {
                popupActive = false;
                popupCount = 0;
            }

            applyPopupHits();
        }
    }

    private void applyPopupHits() {
        for (int i = 0; i < popupCount; i++) {
            // A projectile counts once it is left of the target unit's posX with y above 0; moving
            // it to y -1000 keeps it from hitting again.
            if (popupY[i] > 0 && popupX[i] < App.GameCore.battle.units[App.GameCore.battle.targetIndex].posX) {
                popupY[i] = -1000;
                // Type 5 in state 4 deals a fifth of damage, kind 5, with no status roll: damage
                // 45 gives 9.
                if (towerType == 5 && state == 4) {
                    App.GameCore.battle.units[App.GameCore.battle.targetIndex].takeDamage(damage / 5, 0, 5);
                } else {
                    App.GameCore.battle.units[App.GameCore.battle.targetIndex].takeDamage(damage + (damage * App.GameCore.battle.randomInt(5) + 2) / 100, 0, 1);
                    // Status odds by type: type 2 applies 3, type 3 applies 2 and type 5 applies
                    // 4; type 9 ends its text projectiles on a hit.
                    if (towerType == 2 && App.GameCore.battle.randomInt(100) < effectChance)
                        App.GameCore.battle.units[App.GameCore.battle.targetIndex].applyStatus(3);
                    if (towerType == 3 && App.GameCore.battle.randomInt(100) < effectChance)
                        App.GameCore.battle.units[App.GameCore.battle.targetIndex].applyStatus(2);
                    if (towerType == 5 && App.GameCore.battle.randomInt(100) < effectChance)
                        App.GameCore.battle.units[App.GameCore.battle.targetIndex].applyStatus(4);
                    if (towerType == 9)
                        textActive = false;
                }
            }
        }

    }

    public final void setPopupType(int type) {
        popupType = type;
        // Mode 0 fills a new slot 100 above posY, wrapping like addPopup; other modes only change
        // how drawTextPopups moves existing slots.
        if (popupType == 0) {
            if (popupCount < popupX.length - 1)
                popupCount++;
            else
                popupCount = 1;
            popupX[popupCount - 1] = posX;
            popupY[popupCount - 1] = posY - 100;
            textActive = true;
        }
    }

    public final void drawTextPopups(Graphics g) {
        if (textActive) {
            for (int i = 0; i < popupCount; i++) {
                bulletSprite.setX(popupX[i]);
                bulletSprite.setY(popupY[i]);
                bulletSprite.paint(g);
                bulletSprite.nextFrame();
                // Mode 1 slides each slot 10 left and 10 down per frame, stopping at posY - height
                // / 2. With posY 200 and height 60, a slot starting at 100 stops at 170 after 7
                // frames.
                if (popupType == 1) {
                    if (popupX[i] > -20)
                        popupX[i] -= 10;
                    if (popupY[i] < posY - height / 2) {
                        popupY[i] += 10;
                        if (popupY[i] > posY - height / 2)
                            popupY[i] = posY - height / 2;
                    }
                }
            }

            if (popupX[popupCount - 1] <= -20 || popupX[popupCount - 1] >= 340) {
                textActive = false;
                popupCount = 0;
            }

            applyPopupHits();
        }
    }

    private void addEffect(int value, int effectType, int extra) {

        // Type 0 feeds drawHitEffects and any other type feeds drawSplashEffects; largeEffect is
        // always set, so the icon shows only for values above 0.
        if (effectType == 0) {
            hitEffectActive = true;
        } else {
            splashEffectActive = true;
        }

        largeEffect = true;
        iconEffect = false;

        if (effectTimers == null) {
            effectTimers = new int[10];
            effectX = new int[10];
            effectY = new int[10];
            effectValue = new int[10];
        }

        // Timer 1 starts the 20-draw life; the ring overwrites the next slot even if it is still
        // showing, so at most 10 numbers float at once.
        effectTimers[effectIndex] = 1;

        effectX[effectIndex] = posX - 15 - App.GameCore.battle.randomInt(20);
        effectY[effectIndex] = posY - 60;

        effectValue[effectIndex] = value;

        if (effectIndex < 9) {
            effectIndex++;
        } else {
            effectIndex = 0;
        }
    }

}
