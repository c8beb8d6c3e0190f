package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Convert;
import pnm.util.Audit;

/**
 * class IsrTxFreqValidation
 * 
 * Sets the channel RX frequency from the exciter TX frequency.
 */

public class IsrTxFreqValidation implements ComputationIfc, CssConstants
{	
	private final static String FILE = "IsrTxFreqValidation";
    
	/** constructor */
	public IsrTxFreqValidation()
	{
	}
	
	/**
	 * compute
	 * 
	 * The code here does the following:
	 * 
	 * 1) If Autocalculate RX Freq selector is Yes
	 *    Autocalculate RX frequency based on the TX frequency change
	 * 2) Else 
	 * 	  Do nothing
	 * 3) Return the valuePair
	 * 
	 * @param fieldValueList Vector containing information about the channel.
	 * @param givenWindow Window name. 
	 * 
	 * @return the fixed response { false, "N/A", 0 }.
	 */
	public Object[] compute(Vector fieldValueList, Object givenWindow)
	{
		// Handle the trigger call by the channel window to set the receiver RX
		// frequency
		Audit.audit (1009, FILE, "Enter compute()");
		
		// Hard code a response to this call
		Object[] valuePair = new Object[3];
		valuePair[0] = Boolean.FALSE;
		valuePair[1] = "N/A";
		valuePair[2] = new Integer(0);
		
		// Flag set to 1 if auto calculate frequency element is selected
		int bAutoCalculateFreq = 0;
		
		// TxFreq passed in
		String brExciterTxFreqString = null;

        try
        {
		    // The fieldValueList is a vector of pairs of info. 
		    // The info is of the form field_name, current_value.
            for (int i = 0; i < fieldValueList.size(); )
            {
                // First, get the field name.
                String tempName = (String) fieldValueList.elementAt(i++);
                if (i >= fieldValueList.size())
                    break;
                
                // Both the name and the value are consumed per pair, so this loop does not
                // increment the index again.
                String tempValue = (String) fieldValueList.elementAt(i++);
                
                // Get Autocalculate Freq menu selection
                if (tempName.equalsIgnoreCase("brAutocalculateFreq"))
                {
                    // 2 means no autocalculation. Any other number turns autocalculation on.
                    if (Integer.parseInt(tempValue) == IsrConstants.DISABLED)  
                    {
                    	// No autocalculation
                    	bAutoCalculateFreq = 0;
                    }
                    else
                    {
                    	// RxFreq will be autocalculated based on TxFreq change
                    	bAutoCalculateFreq = 1;
                    }
                }
                else if (tempName.equalsIgnoreCase("brExciterTxFreq"))
                {
                	brExciterTxFreqString = tempValue;
                }
            }
            
            
            // Set Rx freq
            XField channelWindowTxField = CSSUtilities.getField("isr_channel",
                    "brExciterTxFreq");
            XField channelWindowRxField = CSSUtilities.getField("isr_channel",
                    "brReceiverRxFreq");
            if (channelWindowRxField != null)
            {
               String txFieldType = channelWindowTxField.get_field_type();
               
               // The UI value is converted to the database form using the TX field's type. The
               // ranges below assume that form is in Hz.
               int brExciterTxFreq = Integer.parseInt(Convert.uiValToDBVal(txFieldType, 
            		   brExciterTxFreqString) );            
               
               Object[] newValPair = new Object[2];
               // Automatically set RxFreq according to TxFreq only when autocalculate RxFreq
               //  menu element selector is yes.
               if (bAutoCalculateFreq == 1)
               {
            	   // Example: 851006250 - 45000000 = 806006250. A TX frequency outside both ranges
            	   // is copied to RX unchanged.
            	   if ((brExciterTxFreq >= IsrConstants.MIN_800_TX_RANGE) && (brExciterTxFreq <= IsrConstants.MAX_800_TX_RANGE))
            	   {
            		   // For 850 MHz: RxFreq = TxFreq - 45 MHz
            		   brExciterTxFreq = brExciterTxFreq - 45000000;
            	   }
            	   else if ((brExciterTxFreq >= IsrConstants.MIN_700_TX_RANGE) && (brExciterTxFreq <= IsrConstants.MAX_700_TX_RANGE))
            	   {
            		   // For 700 MHz: RxFreq = TxFreq + 30 MHz
            		   brExciterTxFreq = brExciterTxFreq + 30000000;
            	   }
                  // The RX field is given the value in UI form, converted with the TX field's
                  // type.
                  newValPair[0] = Convert.dbValToUIVal(txFieldType, brExciterTxFreq);
                  newValPair[1] = Boolean.FALSE;
                  channelWindowRxField.Set_Value( newValPair );
               }
            }
       }
       catch (Exception e)
       {
       	   Audit.audit(1001, FILE, "Error in computing dependency for field: " + "brExciterTxFreq" +
       			                   " value: " + brExciterTxFreqString);
       }

       Audit.audit (1010, FILE, "Exit compute() ");
       return valuePair;
	}
}
