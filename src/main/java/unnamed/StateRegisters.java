/*
 * Holds 192 public int registers plus twelve handler objects, and each handler is constructed with
 * this instance and a byte. The constructor's id picks one of two handler sets: id 1 builds
 * SlotProcessor handlers, and any other id builds KindMismatch handlers. The registers are not
 * read or written within this class.
 */
package unnamed;

public final class StateRegisters {

	/**
	 * register0 through register191 start at 0 and have no synchronization here.
	 */
	public int register0;
	public int register1;
	public int register2;
	public int register3;
	public int register4;
	public int register5;
	public int register6;
	public int register7;
	public int register8;
	public int register9;
	public int register10;
	public int register11;
	public int register12;
	public int register13;
	public int register14;
	public int register15;
	public int register16;
	public int register17;
	public int register18;
	public int register19;
	public int register20;
	public int register21;
	public int register22;
	public int register23;
	public int register24;
	public int register25;
	public int register26;
	public int register27;
	public int register28;
	public int register29;
	public int register30;
	public int register31;
	public int register32;
	public int register33;
	public int register34;
	public int register35;
	public int register36;
	public int register37;
	public int register38;
	public int register39;
	public int register40;
	public int register41;
	public int register42;
	public int register43;
	public int register44;
	public int register45;
	public int register46;
	public int register47;
	public int register48;
	public int register49;
	public int register50;
	public int register51;
	public int register52;
	public int register53;
	public int register54;
	public int register55;
	public int register56;
	public int register57;
	public int register58;
	public int register59;
	public int register60;
	public int register61;
	public int register62;
	public int register63;
	public int register64;
	public int register65;
	public int register66;
	public int register67;
	public int register68;
	public int register69;
	public int register70;
	public int register71;
	public int register72;
	public int register73;
	public int register74;
	public int register75;
	public int register76;
	public int register77;
	public int register78;
	public int register79;
	public int register80;
	public int register81;
	public int register82;
	public int register83;
	public int register84;
	public int register85;
	public int register86;
	public int register87;
	public int register88;
	public int register89;
	public int register90;
	public int register91;
	public int register92;
	public int register93;
	public int register94;
	public int register95;
	public int register96;
	public int register97;
	public int register98;
	public int register99;
	public int register100;
	public int register101;
	public int register102;
	public int register103;
	public int register104;
	public int register105;
	public int register106;
	public int register107;
	public int register108;
	public int register109;
	public int register110;
	public int register111;
	public int register112;
	public int register113;
	public int register114;
	public int register115;
	public int register116;
	public int register117;
	public int register118;
	public int register119;
	public int register120;
	public int register121;
	public int register122;
	public int register123;
	public int register124;
	public int register125;
	public int register126;
	public int register127;
	public int register128;
	public int register129;
	public int register130;
	public int register131;
	public int register132;
	public int register133;
	public int register134;
	public int register135;
	public int register136;
	public int register137;
	public int register138;
	public int register139;
	public int register140;
	public int register141;
	public int register142;
	public int register143;
	public int register144;
	public int register145;
	public int register146;
	public int register147;
	public int register148;
	public int register149;
	public int register150;
	public int register151;
	public int register152;
	public int register153;
	public int register154;
	public int register155;
	public int register156;
	public int register157;
	public int register158;
	public int register159;
	public int register160;
	public int register161;
	public int register162;
	public int register163;
	public int register164;
	public int register165;
	public int register166;
	public int register167;
	public int register168;
	public int register169;
	public int register170;
	public int register171;
	public int register172;
	public int register173;
	public int register174;
	public int register175;
	public int register176;
	public int register177;
	public int register178;
	public int register179;
	public int register180;
	public int register181;
	public int register182;
	public int register183;
	public int register184;
	public int register185;
	public int register186;
	public int register187;
	public int register188;
	public int register189;
	public int register190;
	public int register191;

	/**
	 * Declared as Object[] but holds either a KindMismatch[] or a SlotProcessor[]. Storing an
	 * element of the other type throws ArrayStoreException.
	 */
	public final Object[] handlers;

	/**
	 * this reaches every handler before the constructor finishes, so during handler construction
	 * the handlers field is still null.
	 */
	public StateRegisters(byte id) {
		// The default arm is written first but runs only for ids other than 1. Each arm returns
		// right after assigning, so the final field is set exactly once.
		switch (id) {
			default: {
				// Array order fixes each handler's index from 0 to 11. SlotHandlerBase,
				// SlotEnabler, SlotUnlocker and SlotToggle each appear twice, differing only in
				// byte 0 or 1; indexes 2 to 5 hold the single handlers.
				this.handlers = new KindMismatch[]{
						new SlotHandlerBase(this, (byte) 0),
						new SlotEnabler(this, (byte) 0),
						new SlotLocker(this, (byte) 22),
						new SlotReset(this, (byte) 24),
						new FeatureCheckCallback(this, (byte) 26),
						new SlotFinisher(this, (byte) 27),
						new SlotHandlerBase(this, (byte) 1),
						new SlotUnlocker(this, (byte) 1),
						new SlotToggle(this, (byte) 1),
						new SlotEnabler(this, (byte) 1),
						new SlotUnlocker(this, (byte) 0),
						new SlotToggle(this, (byte) 0)};
			}
			return;

			case 1: {
				// Same layout for id 1: SlotReader, SlotWriter, SlotMapper and SlotFilter appear
				// as byte 0 and byte 1 pairs, with the four single handlers at indexes 2 to 5.
				this.handlers = new SlotProcessor[]{
						new SlotReader(this, (byte) 0),
						new SlotWriter(this, (byte) 0),
						new SlotRegister(this, (byte) 12),
						new SlotCounter(this, (byte) 12),
						new SlotTracker(this, (byte) 11),
						new SlotDispatcher(this, (byte) 15),
						new SlotReader(this, (byte) 1),
						new SlotMapper(this, (byte) 1),
						new SlotFilter(this, (byte) 1),
						new SlotWriter(this, (byte) 1),
						new SlotMapper(this, (byte) 0),
						new SlotFilter(this, (byte) 0)};
			}
			return;
		}
	}

}
