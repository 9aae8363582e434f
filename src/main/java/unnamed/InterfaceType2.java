/*
 * Names interface types by integer code, with shared constants eth1 (code 3) and eth2 (code 4).
 * fromCode returns those constants for their codes. Codes 5 to 140 get a new mlppp-numbered
 * instance, and any other code gets a new instance labelled as invalid. equals and hashCode use
 * both code and label, so two instances built for the same code compare equal.
 */
package unnamed;

public final class InterfaceType2
{
	public static final InterfaceType2 ETH1 = new InterfaceType2("eth1", 3);
	public static final InterfaceType2 ETH2 = new InterfaceType2("eth2", 4);

	private String label;
	private int code;

	private InterfaceType2(final String pLabel, final int pCode)
	{
		label = pLabel;
		code = pCode;
	}

	public final String getLabel()
	{
		return label;
	}

	public final int getCode()
	{
		return code;
	}

	public final IntHolder asIntHolder()
	{
		return new IntHolder(this.code);
	}

	public final String toString()
	{
		return label;
	}

	public final static InterfaceType2 fromCode(final int pCode)
	{
		if (pCode == InterfaceType2.ETH1.getCode())
		{
			return InterfaceType2.ETH1;
		}
		if (pCode == InterfaceType2.ETH2.getCode())
		{
			return InterfaceType2.ETH2;
		}
		if (pCode > 4 && pCode < 141)
		{
			// Numbering starts after eth2: code 5 gives mlppp1 and code 140 gives mlppp136.
			return new InterfaceType2("mlppp" + (pCode - 4), pCode);
		}
		return new InterfaceType2("Index" + pCode + " invalid!", pCode);
	}

	public final boolean equals(final Object pObj)
	{
		if (this == pObj)
			return true;
		if (pObj == null)
			return false;
		if (this.getClass() != pObj.getClass())
			return false;
		final InterfaceType2 other = (InterfaceType2) pObj;
		if (code != other.code)
			return false;
		if (label == null)
		{
			if (other.label != null)
				return false;
		}
		else if (!label.equals(other.label))
		{
			return false;
		}
		return true;
	}
	
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		return result;
	}
}
