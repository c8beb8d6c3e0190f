package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

/**
 * class IsrRxFreqTrigger
 * 
 * Updates the RMC configuration when the RX frequency changes.
 */

public class IsrRxFreqTrigger implements ComputationIfc
{
    private static final CssLogger LOG = CssLogger.getCssLogger(IsrRxFreqTrigger.class);
    
	/** constructor */
	public IsrRxFreqTrigger()
	{
	}
 
   // RMC config values that are kept when switching to the UHF/VHF enum list
   private final static Set UHF_VHF_RMC_CONFIG_VALUES = new HashSet();
   static
   {
	   // Only configs 1, 3 and 5 are kept when the UHF/VHF list is selected. Any other value is
	   // replaced with the UHF/VHF default.
	   UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(IsrConstants.RMC_BASE_RADIO_STANDALONE));
	   UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(IsrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM));
	   UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(IsrConstants.RMC_EMULATES_QUANTAR));
   }
   
	// Keep track of the value refreshed for Rx Freq
	private static int c_nPreviousFrequency = 0;
	
	/**
	 * Store the previous RX frequency for comparing the current RX frequency
	 * with the old one for setting RMC gain.
	 * 
	 * @param rxFreq
	 *            current RX frequency
	 * 
	 * @return old Rx frequency
	 */
	private static synchronized int storePreviousFrequency( int rxFreq )
	{
      LOG.enter( "storePreviousFrequency", new Object[]{ new Integer( rxFreq ) } );
	    
		int previousRxFreq = c_nPreviousFrequency;
		
		c_nPreviousFrequency = rxFreq;
		
		LOG.exit("storePreviousFrequency", new Integer( previousRxFreq ) );
      
		return previousRxFreq;
	}
	
	/**
	 * compute
	 * 
	 * The code here takes the RxFreq from the vector passed in and switches the
     * RMC config enum list between 700/800 MHz and UHF/VHF as needed. When the
     * frequency changes, the RMC dependencies are refired or the system gain is set.
	 * 
	 * @param fieldValueList Vector containing frequency info.
	 * @param givenWindow Window name. 
	 * 
	 * @return the fixed response { false, "0", 0 }.
	 */
	public Object[] compute(Vector fieldValueList, Object givenWindow)
	{
      LOG.enter("compute", new Object[]{fieldValueList, givenWindow});
        
		// Some fields that are useful to stash, i.e., copy from fieldValueList
		int brReceiverRxFreq = 0;
		int ret = 0;
		String enumListNum = null;
			
		try
        {
		    // The fieldValueList is a vector of pairs of info. 
		    // The info is of the form field_name, current_value.
		    // In this for loop, pull the data out and stash in the
		    // fields identified here.		    
            for (int i = 0; i < fieldValueList.size(); i++)
            {
                // First, get the field name.
                String tempName = (String) fieldValueList.elementAt(i++);
                if (i >= fieldValueList.size())
                    break;

                if (tempName.equalsIgnoreCase("brReceiverRxFreq"))
                {
                    String brReceiverRxFreqString = (String) fieldValueList.elementAt(i);
                    brReceiverRxFreq = ValidationUtilities.frequencyToInt(brReceiverRxFreqString);                    
                }                
            }
            
            // Stored before the branches run, so the next call compares against this frequency
            // even if this call fails later.
            int oldRxFreq = storePreviousFrequency( brReceiverRxFreq );
            
            // Get Field to access enumList
    		XField brRMCConfigSettingField = CSSUtilities.getField("isr_configuration",
    														   "brRMCConfigSetting");
            enumListNum = (new Integer(brRMCConfigSettingField.get_enum_list_id())).toString();
   		
            String currentDBValue = brRMCConfigSettingField.get_current_value();
            
            // UHF or VHF
            if (IsrConstants.isFreqInUHFRxRange(brReceiverRxFreq) || IsrConstants.isFreqInVHFRxRange(brReceiverRxFreq))
            {
               // Enum list 0 is the 700/800 list and list 1 is the UHF/VHF list.
               if (enumListNum.equalsIgnoreCase(IsrConstants.RMC_CONFIG_ENUM_ID_NON_UHF_VHF))
               {
                  // Switch to the UHF/VHF enum list
                  ret = 1;
                            
                  String defaultEnumValue = IsrConstants.RMC_CONFIG_ENUM_VALUE_UHF_VHF;
                  // Keep the current value if it is valid for UHF/VHF
                  if (UHF_VHF_RMC_CONFIG_VALUES.contains(currentDBValue))
                  {
                     defaultEnumValue = currentDBValue; 
                  }
                  
                  CSSUtilities.setEnumList(brRMCConfigSettingField, Integer.toString(ret), defaultEnumValue );
                  
                  // Set the current value
                  CSSUtilities.setFieldCurrentValue(brRMCConfigSettingField, defaultEnumValue);
               }
               else if ( brReceiverRxFreq != oldRxFreq ) // Only needed when the frequency has changed
               {
                  // check if we are in UHF R2 and if we were in UHF R2 previously 
                  if (IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq) !=
                      IsrConstants.isFreqInUHFRxR2Range(oldRxFreq))
                  {
                     // Refresh RMC dependencies
                     CSSUtilities.refireDependencies("isr_configuration",
                             "brRMCConfigSetting");
                  }
                  else if (currentDBValue.equals(Integer.toString(IsrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM)))
                  {
                	  XField rmcGain = CSSUtilities.getField("isr_configuration", "system_gain");
                	  
                	  // For config 3, this covers the R1 and VHF gain set by IsrRMCConfigTrigger
                	  // when only the band changes.
                	  if (IsrConstants.isFreqInUHFRxR1Range(brReceiverRxFreq) && !IsrConstants.isFreqInUHFRxR1Range(oldRxFreq))
                	  {
                		  
                		  CSSUtilities.setFieldCurrentValue(rmcGain, Integer.toString(-3));
                	  }
                	  else if (IsrConstants.isFreqInVHFRxRange(brReceiverRxFreq) && !IsrConstants.isFreqInVHFRxRange(oldRxFreq))
                	  {
                		  CSSUtilities.setFieldCurrentValue(rmcGain, Integer.toString(-1));
                	  }
                	  else
                	  {
                		  LOG.trace("Do nothing for current RX = " + brReceiverRxFreq + " and previous RX = " + oldRxFreq);
                	  }
                  }
               }
            }

            // FCC
            else if (IsrConstants.isFreqIn700RxRange(brReceiverRxFreq) || IsrConstants.isFreqIn800RxRange(brReceiverRxFreq) || (brReceiverRxFreq == 0))
            {
                // Check enumListID and if needed, switch back to the 700/800 MHz enum list
                if (enumListNum.equalsIgnoreCase(IsrConstants.RMC_CONFIG_ENUM_ID_UHF_VHF))
                {
                  // Switch back to the 700/800 MHz enum list
                  ret = 0;
                  // The current value is kept when switching back, even if it is not valid in the
                  // 700/800 list.
                  CSSUtilities.setEnumList(brRMCConfigSettingField, Integer.toString(ret), currentDBValue );
                  
                  // Set the current value
                  CSSUtilities.setFieldCurrentValue(brRMCConfigSettingField, currentDBValue);
                }
            }            
        }
        catch (Exception e)
        {
           LOG.error("Error in computing dependency for field: " + "brReceiverRxFreq", e);
        }

        // Set return values in array
        Object[] valuePair = new Object[3];
        valuePair[0] = Boolean.FALSE;
        valuePair[1] = "0";
        valuePair[2] = new Integer(0);    
        
        LOG.exit("compute", valuePair);
        
		return valuePair;
	}
}
