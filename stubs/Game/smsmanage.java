package Game;

/**
 * Stand-in for the premium-SMS billing service that pays the game's fees. It sends nothing and
 * always answers unpaid.
 */
public class smsmanage {
	public smsmanage() {
	}

	/** Always 2, not sent: no fee is ever paid here. */
	public byte sendMessage(String port, String text) {
		return 2;
	}
}
