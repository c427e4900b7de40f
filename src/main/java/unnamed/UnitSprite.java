/*
 * A battle unit that holds its position, movement speed and state code, and draws itself and its
 * hit effects each frame. Its hit points, mana, defense, attack and status flags live in the
 * shared stats table taken from App.instance.world.unitStats, with unitIndex selecting the row.
 * Incoming damage goes through attack, which rolls evasion, starts a hit spark, subtracts HP and
 * queues floating text through showDamage; render then draws and advances every pending effect by
 * one step per call. Projectiles started by showPopup fly right in render and call the current
 * enemy's queueAttack when they pass it. updateSkill and tickBuffs count down timed effects and
 * restore saved stats at zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class UnitSprite
{
    /**
     * Main animation; its frame also decides isAnimationDone and canSpecialAttack.
     */
    public AnimSprite bodySprite;
    public AnimSprite attackSprite;
    public int posX, posY;
    /**
     * State codes set here: 0 by key 1000, 3 by key -5 or 103, 4 by key 1001, 5 on a hit unless
     * already 9, and 7 once HP falls to zero or below.
     */
    public int moveSpeed, unitIndex, state = 0;
    private int scale = 1;
    public int lane;
    /**
     * Distance in pixels from the body sprite's y up to the HP bar and its numbers.
     */
    public int height = 80;
    private UnitStats stats;
    /**
     * Set by a successful evasion roll in attack; floating text then shows the miss image and the
     * unit sways sideways.
     */
    public boolean dodged;
    /**
     * Sideways sway subtracted from the drawn x of body and shadow; reset to 0 when text ends.
     */
    private int offsetX;
    /**
     * Set by queueAttack and cleared in render when attackSprite reaches its last frame.
     */
    public boolean attackPending;
    private int pendingDamage;
    private int pendingLevel;
    public boolean floatingTextActive;
    private boolean smallHit;
    private boolean bigHit;
    /**
     * textX, textY, textValue and textTimer form a ten-slot ring of floating numbers; a timer of 0
     * marks a free slot and textIndex is the next slot to write.
     */
    private int[] textX;
    private int[] textY;
    private int[] textValue;
    private int[] textTimer;
    private int textIndex;
    /**
     * Uses the same slot arrays as floatingTextActive; only the images and the text routine
     * differ.
     */
    public boolean secondaryTextActive;
    private boolean summonActive;
    /**
     * Four hit sparks, allocated on the first hit in attack; summonAlive holds 1 while a spark
     * plays.
     */
    private AnimSprite summonSprites[];
    private int summonAlive[];
    private int[] summonOffsetX;
    private int[] summonOffsetY;
    private int summonIndex;
    public AnimSprite skillEffect;
    public boolean skillActive;
    public int skillId;
    public int skillTimer;
    /**
     * Ticks each skill lasts, indexed by skillId, so setSkill needs an id from 0 to 6.
     */
    private int[] skillDurations = {3, 3, 3, 3, 3, 3, 3};
    private int skillFrame;
    /**
     * The four timers below are counted down once per tickBuffs call.
     */
    public int attackBuffTimer;
    public int defenseBuffTimer;
    public int debuffTimer;
    public int halfDamageTimer;
    /**
     * Up to nine projectiles in flight; popupType applies to all of them at once.
     */
    private int[] popupX;
    private int[] popupY;
    private int popupCount;
    public boolean popupActive;
    private int popupType;

    /**
     * Only the projectile arrays are made here; the text and spark arrays are allocated on first
     * use. stats is the shared table object, so HP changes here are visible to every holder of it.
     */
    public UnitSprite()
    {
        this.popupX = new int[10];
        this.popupY = new int[10];
        this.stats = App.instance.world.unitStats;
    }

    /**
     * -5 or 103 stops and sets state 3, -4 or 104 sets speed 10, -3 or 102 sets speed -10, and
     * 1000 and 1001 reset or set state; -2, 98, -1 and 116 are accepted but change nothing.
     */
    public final void onKey(final int keyCode) {
        switch (keyCode) {
            case -5:
            case 103:
                this.moveSpeed = 0;
                this.state = 3;
                break;
            case -4:
            case 104:
                this.moveSpeed = 10;
                break;
            case -3:
            case 102:
                this.moveSpeed = -10;
                break;
            case -2:
            case 98:
                break;
            case -1:
            case 116:
                break;
            case 1000:
                this.moveSpeed = 0;
                this.state = 0;
                break;
            case 1001:
                this.state = 4;
                break;
        }
    }
    
    /**
     * Draws in a fixed order, with later layers on top: cursor, shadow, body, HP bar, skill
     * effect, attack effect, sparks, projectiles, then the two text layers.
     */
    public final void render(final Graphics g, final int camX, final int camY) {
        // The cursor marks only the active hero during phase 0 and uses posX and posY without the
        // camera offset.
        if (App.instance.battle.heroes != null && App.instance.battle.cursorVisible && App.instance.battle.phase == 0 && this.unitIndex == App.instance.battle.heroes[App.instance.battle.activeIndex].unitIndex) {
            App.instance.battle.cursorSprite.setX(this.posX);
            App.instance.battle.cursorSprite.setY(this.posY);
            App.instance.battle.cursorSprite.paint(g);
            App.instance.battle.cursorSprite.nextFrame();
        }
        // Anchor 3 centres the shadow on the unit; anchor 20 used below is top-left.
        g.drawImage(App.instance.battle.shadowImage, this.posX - camX - this.offsetX, this.posY - camY, 3);
        this.bodySprite.setX(this.posX - camX - this.offsetX);
        this.bodySprite.setY(this.posY - camY);
        this.bodySprite.paint(g);
        this.bodySprite.nextFrame();
        // HP bars appear only for unitIndex above 2 and never on stages 21 to 25.
        if (this.unitIndex > 2 && (App.instance.world.stage < 21 || App.instance.world.stage > 25)) {
            g.drawImage(App.instance.battle.hpBarImage, this.bodySprite.getX() - 28 - camX, this.bodySprite.getY() - this.height - 7 - 4 - camY, 20);
            g.setColor(156, 255, 0);
            // Fill width is scaled to 50 px: 30 of 120 HP gives 30*50/120 = 12 px, so maxHp must
            // not be 0.
            g.fillRect(this.bodySprite.getX() - 24 - camX, this.bodySprite.getY() - this.height - 8 - camY, this.stats.hp[this.unitIndex] * 50 / this.stats.maxHp[this.unitIndex], 4);
            // At full HP three columns of 3, 2 and 1 px add a tapered tip just past the 50 px end.
            if (this.stats.hp[this.unitIndex] == this.stats.maxHp[this.unitIndex]) {
                g.fillRect(this.bodySprite.getX() - 24 + 50 - camX, this.bodySprite.getY() - this.height - 7 - camY, 1, 3);
                g.fillRect(this.bodySprite.getX() - 24 + 51 - camX, this.bodySprite.getY() - this.height - 6 - camY, 1, 2);
                g.fillRect(this.bodySprite.getX() - 24 + 52 - camX, this.bodySprite.getY() - this.height - 5 - camY, 1, 1);
            }
            // Maximum HP is drawn right of centre and current HP left of it, with symbol 2 between
            // them.
            App.instance.world.drawNumberLeft(g, this.bodySprite.getX() + 1 - camX, this.bodySprite.getY() - this.height - 19 - camY, this.stats.maxHp[this.unitIndex], 1);
            App.instance.world.drawNumberRight(g, this.bodySprite.getX() - 8 - camX, this.bodySprite.getY() - this.height - 19 - camY, this.stats.hp[this.unitIndex], 1);
            App.instance.world.drawSymbol(g, this.bodySprite.getX() - 7 - camX, this.bodySprite.getY() - this.height - 19 - camY, 2);
        }
        if (this.skillActive) {
            this.skillEffect.setAnimation(this.skillId);
            this.skillEffect.setX(this.posX);
            this.skillEffect.setY(this.posY - 70);
            this.skillEffect.paint(g);
            this.skillEffect.nextFrame();
        }
        if (this.attackPending) {
            this.attackSprite.setX(this.posX);
            this.attackSprite.setY(this.posY - 30);
            this.attackSprite.paint(g);
            this.attackSprite.nextFrame();
            // When the attack effect finishes it rewinds; only level 0 shows the damage, as small
            // secondary text, and the pending value is cleared either way.
            if (this.attackSprite.getFrame() == this.attackSprite.getFrameCount() - 1) {
                this.attackSprite.setFrame(0);
                this.attackPending = false;
                if (this.pendingLevel == 0) {
                    this.showDamage(this.pendingDamage, 1, 1);
                }
                this.pendingDamage = 0;
            }
        }
        final int baseX = this.posX - camX;
        final int baseY = this.posY - 30 - camY;
        if (this.summonActive) {
            for (int i = 0; i < 4; ++i) {
                if (this.summonAlive[i] == 1) {
                    // Sparks follow the unit but move against the screen shake; each retires after
                    // its last frame.
                    this.summonSprites[i].setX(baseX + this.summonOffsetX[i] - App.instance.battle.shakeOffsetX);
                    this.summonSprites[i].setY(baseY + this.summonOffsetY[i] - App.instance.battle.shakeOffsetY);
                    this.summonSprites[i].paint(g);
                    this.summonSprites[i].nextFrame();
                    if (this.summonSprites[i].getFrame() == this.summonSprites[i].getFrameCount() - 1) {
                        this.summonAlive[i] = 0;
                        this.summonSprites[i].setFrame(0);
                    }
                }
            }
            boolean anyAlive = false;
            for (int j = 0; j < 4; ++j) {
                if (this.summonAlive[j] == 1) {
                    anyAlive = true;
                }
            }
            // Once no spark plays, the alive flags are replaced with fresh zeros and the layer
            // turns off.
            if (!anyAlive) {
                this.summonAlive = new int[4];
                this.summonActive = false;
            }
        }
        if (this.popupActive) {
            for (int k = 0; k < this.popupCount; ++k) {
                if (this.popupType == 0) {
                    g.drawImage(App.instance.battle.projectileImage, this.popupX[k], this.popupY[k], Graphics.TOP | Graphics.RIGHT);
                }
                else if (this.popupType == 1) {
                    g.drawImage(App.instance.battle.specialProjectileImage, this.popupX[k], this.popupY[k], Graphics.TOP | Graphics.RIGHT);
                }
                // Projectiles move 15 px per frame until x reaches 340: one launched at x 60
                // reaches 345 after 19 frames.
                if (this.popupX[k] < 340) {
                    this.popupX[k] += 15;
                }
            }
            // Only the most recently launched projectile decides when the whole volley is dropped
            // and the count reset.
            if (this.popupX[this.popupCount - 1] <= -20 || this.popupX[this.popupCount - 1] >= 340) {
                this.popupActive = false;
                this.popupCount = 0;
            }
            for (int l = 0; l < this.popupCount; ++l) {
                // A projectile hits once it passes the current enemy's x; setting y to -1000 fails
                // the y > 0 test, so it cannot hit twice.
                if (App.instance.battle.enemies[App.instance.battle.enemyIndex].unitIndex > 0 && this.popupY[l] > 0 && this.popupX[l] > App.instance.battle.enemies[App.instance.battle.enemyIndex].posX) {
                    this.popupY[l] = -1000;
                    if (this.popupType == 0) {
                        // A normal shot deals stats.attack[2], or 0 while status flag 4 of row 2
                        // is set.
                        if (this.stats.status[2][4] > 0) {
                            App.instance.battle.enemies[App.instance.battle.enemyIndex].queueAttack(0, 0);
                        }
                        else {
                            App.instance.battle.enemies[App.instance.battle.enemyIndex].queueAttack(this.stats.attack[2], 0);
                        }
                    }
                    else if (this.popupType == 1) {
                        App.instance.battle.shaking = true;
                        App.instance.battle.startShake();
                        // Special shot: 10 plus random(4) scales power, e.g. skillPower 100,
                        // attack 50, multiplier 10 gives 100*50*10/500 = 100 at level 1, so the
                        // enemy shows no number for it.
                        final int multiplier = App.instance.battle.random(4) + 10;
                        App.instance.battle.enemies[App.instance.battle.enemyIndex].queueAttack(this.stats.skillPower[2][0] * this.stats.attack[2] * multiplier / 500, 1);
                    }
                }
            }
        }
        if (this.floatingTextActive) {
            for (int slot = 0; slot < this.textTimer.length; ++slot) {
                if (this.textTimer[slot] > 0) {
                    // A miss is stored as value -1, so only the miss image is drawn for it.
                    if (this.dodged) {
                        g.drawImage(App.instance.battle.missImage, this.textX[slot] - 10, this.textY[slot] - 14, 20);
                    }
                    else if (this.textValue[slot] > 0) {
                        if (this.bigHit) {
                            g.drawImage(App.instance.battle.bigHitImages[0], this.textX[slot] - 10, this.textY[slot] - 14, 20);
                        }
                        else if (this.smallHit) {
                            g.drawImage(App.instance.battle.smallHitImages[0], this.textX[slot] - 10, this.textY[slot] - 14, 20);
                        }
                        if (this.textValue[slot] > 0) {
                            App.instance.world.drawDamageText(g, this.textX[slot], this.textY[slot] - 20, this.textValue[slot]);
                        }
                        // Drawing any real number clears the dodge flag and sway.
                        this.dodged = false;
                        this.offsetX = 0;
                    }
                    // Text rises 10 px on each of its first two frames, then 1 px per frame until
                    // timer 20, 37 px in all, and is freed on the following frame.
                    if (this.textTimer[slot] < 3) {
                        this.textY[slot] -= 10;
                        ++this.textTimer[slot];
                    }
                    else if (this.textTimer[slot] < 20) {
                        --this.textY[slot];
                        ++this.textTimer[slot];
                    }
                    else {
                        this.textTimer[slot] = 0;
                    }
                    // a dodging unit sways sideways while the text floats up
                    if (this.dodged) {
                        if (this.textTimer[slot] < 5) {
                            this.offsetX += 3;
                        }
                        else if (this.textTimer[slot] < 10) {
                            this.offsetX -= 3;
                        }
                    }
                    else {
                        this.offsetX = 0;
                    }
                }
            }
            boolean anyActive = false;
            for (int slot = 0; slot < this.textTimer.length; ++slot) {
                if (this.textTimer[slot] > 0) {
                    anyActive = true;
                }
            }
            // When every slot is free the layer switches off and any sway is cancelled.
            if (!anyActive) {
                this.floatingTextActive = false;
                this.dodged = false;
                this.offsetX = 0;
            }
        }
        // Same float, sway and end rules as the layer above, using the second hit images and
        // drawSecondaryText.
        if (this.secondaryTextActive) {
            for (int slot = 0; slot < this.textTimer.length; ++slot) {
                if (this.textTimer[slot] > 0) {
                    if (this.dodged) {
                        g.drawImage(App.instance.battle.missImage, this.textX[slot] - 10, this.textY[slot] - 14, 20);
                    }
                    else if (this.textValue[slot] > 0) {
                        if (this.bigHit) {
                            g.drawImage(App.instance.battle.bigHitImages[1], this.textX[slot] - 10, this.textY[slot] - 14, 20);
                        }
                        else if (this.smallHit) {
                            g.drawImage(App.instance.battle.smallHitImages[1], this.textX[slot] - 10, this.textY[slot] - 14, 20);
                        }
                        App.instance.world.drawSecondaryText(g, this.textX[slot], this.textY[slot] - 20, this.textValue[slot]);
                        this.dodged = false;
                        this.offsetX = 0;
                    }
                    if (this.textTimer[slot] < 3) {
                        this.textY[slot] -= 10;
                        ++this.textTimer[slot];
                    }
                    else if (this.textTimer[slot] < 20) {
                        --this.textY[slot];
                        ++this.textTimer[slot];
                    }
                    else {
                        this.textTimer[slot] = 0;
                    }
                    if (this.dodged) {
                        if (this.textTimer[slot] < 5) {
                            this.offsetX += 3;
                        }
                        else if (this.textTimer[slot] < 10) {
                            this.offsetX -= 3;
                        }
                    }
                    else {
                        this.offsetX = 0;
                    }
                }
            }
            boolean anyActive = false;
            for (int slot = 0; slot < this.textTimer.length; ++slot) {
                if (this.textTimer[slot] > 0) {
                    anyActive = true;
                }
            }
            if (!anyActive) {
                this.secondaryTextActive = false;
                this.dodged = false;
                this.offsetX = 0;
            }
        }
    }
    
    /**
     * Per-frame work for this unit happens in render, updateSkill and tickBuffs.
     */
    public void update() {
    }
    
    /**
     * textType picks the text layer and defense is divided by defenseDivisor, so the divisor must
     * not be 0.
     */
    public final void attack(final int damage, final int textType, final int defenseDivisor) {
        // evasion roll; hits of 8000 and more and stages 14 to 20 cannot be dodged
        if (App.instance.battle.random(100) < this.stats.evasion[App.instance.battle.heroes[App.instance.battle.selectedIndex].unitIndex] && damage < 8000 && (App.instance.world.stage < 14 || App.instance.world.stage > 20)) {
            this.dodged = true;
            this.showDamage(-1, 0, 0);
            return;
        }
        this.dodged = false;
        this.summonActive = true;
        // Sparks are allocated once, on the first hit that is not dodged.
        if (this.summonSprites == null) {
            this.summonAlive = new int[4];
            this.summonOffsetX = new int[4];
            this.summonOffsetY = new int[4];
            this.summonSprites = new AnimSprite[4];
            for (int i = 0; i < this.summonSprites.length; ++i) {
                this.summonSprites[i] = new AnimSprite(App.instance.battle.hitFrames);
            }
        }
        // Spark slots cycle 1, 2, 3, 0; a slot still playing is not restarted.
        if (this.summonIndex < 3) {
            ++this.summonIndex;
        }
        else {
            this.summonIndex = 0;
        }
        if (this.summonAlive[this.summonIndex] == 0) {
            this.summonAlive[this.summonIndex] = 1;
            this.summonOffsetX[this.summonIndex] = App.instance.battle.random(40) - 20;
            this.summonOffsetY[this.summonIndex] = App.instance.battle.random(40) - 20;
        }
        if (this.state != 9) {
            this.state = 5;
        }
        // Example: damage 100, defense 40, divisor 2 gives 80; status flag 2 ignores defense for
        // 100; an active half-damage timer halves the result; a hit never deals less than 1.
        int finalDamage = damage - this.stats.defense[this.unitIndex] / defenseDivisor;
        if (this.stats.status[this.unitIndex][2] > 0) {
            finalDamage = damage;
        }
        if (this.halfDamageTimer > 0) {
            finalDamage /= 2;
        }
        if (finalDamage < 1) {
            finalDamage = 1;
        }
        this.stats.hp[this.unitIndex] -= finalDamage;
        this.showDamage(finalDamage, textType, 0);
        // HP is not clamped at zero and may go negative.
        if (this.stats.hp[this.unitIndex] <= 0) {
            this.state = 7;
        }
    }
    
    /**
     * Clamped at maximum HP only; a negative amount can lower HP without limit.
     */
    public final void heal(final int amount) {
        this.stats.hp[this.unitIndex] += amount;
        if (this.stats.hp[this.unitIndex] > this.stats.maxHp[this.unitIndex]) {
            this.stats.hp[this.unitIndex] = this.stats.maxHp[this.unitIndex];
        }
    }
    
    /**
     * Same clamping as heal, applied to mana.
     */
    public final void restoreMana(final int amount) {
        this.stats.mp[this.unitIndex] += amount;
        if (this.stats.mp[this.unitIndex] > this.stats.maxMp[this.unitIndex]) {
            this.stats.mp[this.unitIndex] = this.stats.maxMp[this.unitIndex];
        }
    }
    
    /**
     * Moves one pixel at a time for |moveSpeed| steps, so posX changes by moveSpeed overall: speed
     * -10 moves 10 px left.
     */
    public final void moveStep() {
        int steps = Math.abs(this.moveSpeed);
        while (steps != 0) {
            if (this.moveSpeed < 0 && steps > 0) {
                --this.posX;
            }
            else if (this.moveSpeed > 0 && steps > 0) {
                ++this.posX;
            }
            if (steps > 0) {
                --steps;
            }
        }
    }
    
    /**
     * True only while the body sits on its last frame, so callers must check it every frame.
     */
    public final boolean isAnimationDone() {
        return this.bodySprite.getFrame() == this.bodySprite.getFrameCount() - 1;
    }
    
    /**
     * A second call before the effect ends replaces the earlier damage and level.
     */
    public final void queueAttack(final int pendingDamage, final int pendingLevel) {
        this.attackPending = true;
        this.pendingDamage = pendingDamage;
        this.pendingLevel = pendingLevel;
    }
    
    /**
     * style 0 marks a big hit and anything else a small one; these flags apply to every visible
     * slot, not just the new one.
     */
    private void showDamage(final int value, final int textType, final int style) {
        if (textType == 0) {
            this.floatingTextActive = true;
        }
        else {
            this.secondaryTextActive = true;
        }
        if (style == 0) {
            this.bigHit = true;
            this.smallHit = false;
        }
        else {
            this.smallHit = true;
            this.bigHit = false;
        }
        if (this.textTimer == null) {
            this.textTimer = new int[10];
            this.textX = new int[10];
            this.textY = new int[10];
            this.textValue = new int[10];
        }
        this.textTimer[this.textIndex] = 1;
        this.textX[this.textIndex] = this.posX + 15 + App.instance.battle.random(20);
        this.textY[this.textIndex] = this.posY - 60;
        this.textValue[this.textIndex] = value;
        // After slot 9 writing wraps to slot 0, so an eleventh number overwrites the oldest.
        if (this.textIndex < 9) {
            ++this.textIndex;
        }
        else {
            this.textIndex = 0;
        }
    }
    
    /**
     * Also raises this unit's status flag for the skill, which updateSkill clears when the timer
     * runs out.
     */
    public final void setSkill(final int skillId) {
        this.skillActive = true;
        this.skillId = skillId;
        this.skillTimer = this.skillDurations[this.skillId];
        this.stats.status[this.unitIndex][this.skillId] = 1;
    }
    
    public final void renderSkill(final Graphics graphics, final int x, final int y) {
        if (this.skillActive) {
            ++this.skillFrame;
            // The icon blinks, shown on 8 of every 14 calls.
            if (this.skillFrame % 14 < 8) {
                graphics.drawImage(App.instance.battle.skillIcons[this.skillId], x, y, 20);
            }
        }
    }
    
    /**
     * Each call is one tick; only skill 0 deals damage, and that damage still goes through the
     * evasion roll.
     */
    public final void updateSkill() {
        if (this.skillActive && this.skillTimer > 0) {
            switch (this.skillId) {
                case 0: {
                    // 5% of max HP per tick; defense is added so that it is not subtracted again
                    this.attack(this.stats.maxHp[this.unitIndex] * 5 / 100 + this.stats.defense[this.unitIndex], 0, 1);
                    break;
                }
            }
            --this.skillTimer;
            if (this.skillTimer == 0) {
                this.skillFrame = 0;
                this.stats.status[this.unitIndex][this.skillId] = 0;
                this.skillId = 0;
                this.skillActive = false;
            }
        }
    }
    
    public final void tickBuffs() {
        // The timer only counts while the saved base values exist; at zero it copies the defense
        // of every unit, not just this one.
        if (App.instance.battle.baseDefense != null && this.attackBuffTimer > 0) {
            --this.attackBuffTimer;
            if (this.attackBuffTimer == 0) {
                for (int i = 0; i < this.stats.defense.length; ++i) {
                    this.stats.defense[i] = App.instance.battle.baseDefense[i];
                }
            }
        }
        // At zero this timer restores the attack of every unit from the saved base values.
        if (App.instance.battle.baseAttack != null && this.defenseBuffTimer > 0) {
            --this.defenseBuffTimer;
            if (this.defenseBuffTimer == 0) {
                for (int j = 0; j < this.stats.attack.length; ++j) {
                    this.stats.attack[j] = App.instance.battle.baseAttack[j];
                }
            }
        }
        if (this.debuffTimer > 0) {
            --this.debuffTimer;
            if (this.debuffTimer == 0) {
                // Evasion comes back from savedEvasion, which is then zeroed.
                this.stats.evasion[this.unitIndex] = this.stats.savedEvasion[this.unitIndex];
                this.stats.savedEvasion[this.unitIndex] = 0;
            }
        }
        if (this.halfDamageTimer > 0) {
            --this.halfDamageTimer;
        }
    }
    
    public final void showPopup(final int popupType) {
        this.popupType = popupType;
        // popupCount rises to at most 9, then wraps to 1 and overwrites slot 0, so the last array
        // slot is never used.
        if (this.popupCount < this.popupX.length - 1) {
            ++this.popupCount;
        }
        else {
            this.popupCount = 1;
        }
        // Each projectile starts 20 px right of and 45 px above the unit.
        this.popupX[this.popupCount - 1] = this.posX + 20;
        this.popupY[this.popupCount - 1] = this.posY - 45;
        this.popupActive = true;
    }
    
    /**
     * Returns true only on exact animation-and-frame pairs per unitIndex, so the window is a
     * single frame long; other units always get false.
     */
    public boolean canSpecialAttack() {
        if (this.unitIndex == 0) {
            if ((this.bodySprite.getAnimation() == 2 && this.bodySprite.getFrame() == 2) || (this.bodySprite.getAnimation() == 3 && this.bodySprite.getFrame() == 5) || (this.bodySprite.getAnimation() == 4 && this.bodySprite.getFrame() == 3) || (this.bodySprite.getAnimation() == 5 && this.bodySprite.getFrame() == 7)) {
                return true;
            }
        }
        else if (this.unitIndex == 1) {
            if (this.bodySprite.getAnimation() == 6 && this.bodySprite.getFrame() == 4) {
                return true;
            }
        }
        else if (this.unitIndex == 3 && this.bodySprite.getAnimation() == 1 && this.bodySprite.getFrame() == 4) {
            return true;
        }
        return false;
    }
}
