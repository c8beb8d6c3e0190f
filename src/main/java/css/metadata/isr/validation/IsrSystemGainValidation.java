package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.util.Audit;

public class IsrSystemGainValidation implements ComputationIfc, CssConstants
{
	/**
	 * Name used to identify this class in audit records.
	 */
	private final static String FILE = "IsrSystemGainValidation";

	/** constructor */
	public IsrSystemGainValidation()
	{
	}
	
	/**
	 * compute
	 * 
	 * The code here takes the system gain from the vector passed in and
	 * converts a negative system gain into its positive representation.
	 * 
	 * @param fieldValueList Vector containing information about the system_gain field.
	 * @param givenWindow Window name. 
	 * 
	 * @return { false, converted system gain, 0 }.
	 */
	public Object[] compute(Vector fieldValueList, Object givenWindow)
	{
		Audit.audit (1009, FILE, "Enter compute(): fieldValueList = " + fieldValueList +
					 ", givenWindow = " + givenWindow);
		
		// A negative system gain is represented as the absolute value of
		// (value - 128).
		String fieldValue = null;
		try
        {		    
            // The fieldValueList is a vector of pairs of info. 
		    // The info is of the form field_name, current_value.
            for (int i = 0; i < fieldValueList.size(); i++)
            {
                // First, get the field name.
                String tempName = (String) fieldValueList.elementAt(i++);
                if (i >= fieldValueList.size())
                    break;

                if (tempName.equals("system_gain"))
                {
                	// Stops at the first system_gain pair. If none is found, the value stays null
                	// and parsing throws.
                	fieldValue = (String) fieldValueList.elementAt(i);
                	break;
                }
            }
            
            int fieldValueInt = Integer.parseInt(fieldValue);
            if (fieldValueInt < 0)
            {
            	// A negative gain is shifted by 128, so -1 becomes 129 and -3 becomes 131.
            	// Non-negative values pass through unchanged.
            	fieldValueInt = Math.abs(fieldValueInt - IsrConstants.RMC_SYSTEM_GAIN_THRESHOLD);
            }
            
            fieldValue = (new Integer(fieldValueInt)).toString();
        }
        catch (Exception e)
        {
        	Audit.audit(1001, FILE, "Error in computing dependency for field system_gain, " +
        			"exception: " + e.toString());
        	// Set to current field value in case of error
        	XField field = CSSUtilities.getField("isr_configuration",
        			"brRMCGain");
        	// On error the result falls back to the window's current value of brRMCGain.
        	fieldValue = field.get_current_value();
        }

        // Set return values in array
        Object[] valuePair = new Object[3];
        valuePair[0] = Boolean.FALSE;
        valuePair[1] = fieldValue;
        valuePair[2] = new Integer(0);    
		
		Audit.audit (1010, FILE, "Exit compute()");
		return valuePair;
	}
}
