package RPG.Obj;

/**
 * This is a plain data holder, and unset bonuses stay 0.
 */
public class Property extends RPGObject{
	public int type;			//物品类型，1：武器，2：衣服，3：装饰，4：牌子，5：药水，6：技能
	public int price;			//价格
	
	public int addHP;			//加血量
	public int addMP;			//加蓝量
	public int addAttackPoint;	//加攻击力
	public int addDefendPoint;	//加防御力
	public int addRank;			//加等级
}
