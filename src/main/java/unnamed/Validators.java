/*
 * Holds one instance of each of eighteen LongReader implementations as public constants, created
 * when the class loads. validatorR is assigned in the static block, which also constructs four
 * further readers without keeping references to them.
 */
package unnamed;

/**
 * Service class for value convertors to long values.
 */
public final class Validators
{
	/**
	 * Each constant is final and built once during class initialization, so every use of a given
	 * constant refers to the same object.
	 */
	public static final LongReader validatorA = new SessionStat();
	public static final LongReader validatorB = new ReceivedRateStat();
	public static final LongReader validatorC = new SentRateStat();
	public static final LongReader validatorD = new DownloadRateStat();
	public static final LongReader validatorE = new UploadRateStat();
	public static final LongReader validatorF = new FirstStat();
	public static final LongReader validatorG = new ProductStat();
	public static final LongReader validatorH = new ScaledStat();
	public static final LongReader validatorI = new SumStat();
	public static final LongReader validatorJ = new TotalReader();
	public static final LongReader validatorK = new PrimarySizer();
	public static final LongReader validatorL = new SecondarySizer();
	public static final LongReader validatorM = new ComponentLongNSource();
	public static final LongReader validatorN = new ComponentLongLSource();
	public static final LongReader validatorO = new ComponentLongISource();
	public static final LongReader validatorP = new ComponentLongHSource();
	public static final LongReader validatorQ = new IndexReader();
	public static final LongReader validatorR;

	static {
		new PlainLongReader();
		validatorR = new SizeReader();
		new ZeroLongSourceA();
		new ZeroLongSourceB();
		new ZeroLongSourceC();
	}
}
