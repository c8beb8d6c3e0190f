/*
 * Recomputes the dependent fields of the isr_configuration window after the user changes either
 * the RMC configuration setting or the site RMC configuration setting. compute reads the trigger's
 * name/value pairs and picks out the RX frequency and whichever of the two settings was supplied.
 * It then looks up seven window fields. When the RMC setting is present it alone drives the
 * update: each handled configuration writes the site and cabinet configuration, both attenuations,
 * the system gain and the receiver electrical attenuation, and enables or disables them, with the
 * frequency band choosing among values. When only the site setting is present, just the
 * attenuations and gain are adjusted, for the RMC configuration already held in the window; every
 * return hands back the same fixed response.
 */
package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

/**
 * class IsrRMCConfigTrigger
 * 
 * Updates the ISR configuration fields that depend on the RMC
 * configuration setting and the site RMC configuration setting.
 */

public class IsrRMCConfigTrigger implements ComputationIfc
{	
  /**
   * Logger for the entry and exit traces, and for the warnings and errors written when a frequency
   * or setting falls outside the handled cases.
   */
  private static final CssLogger LOG = CssLogger.getCssLogger(IsrRMCConfigTrigger.class);
	
	/** constructor */
	public IsrRMCConfigTrigger()
	{
	}
	
   /**
    * Writes fieldValue through CSSUtilities only when it differs from the field's current value
    * ignoring case, so a value such as "not applicable" is not rewritten as "Not Applicable". The
    * field's current value must be non-null because it is the receiver of the comparison.
    */
   private void setFieldCurrentValue(XField theField, String fieldValue)
   {
      LOG.enter("setFieldCurrentValue", new Object[]{theField, fieldValue});

      if (!theField.get_current_value().equalsIgnoreCase(fieldValue))
      {
         CSSUtilities.setFieldCurrentValue(theField, fieldValue);
      }
      
      LOG.exit("setFieldCurrentValue");
   }
   
	/**
	 * compute
	 * 
	 * Depending on the RMC configuration setting (or, when only the site
	 * RMC configuration setting is passed in, on the site RMC configuration)
	 * and on the RX frequency, this sets the site and cabinet RMC
	 * configuration, the site and cabinet RMC attenuation, the system gain
	 * and the receiver electrical attenuation, and enables or disables
	 * these fields.
	 * 
	 * Nothing is done while the window is being populated.
	 * 
	 * @param fieldValueList Vector of field name / value pairs.
	 * @param givenWindow Window name.
	 * 
	 * @return the fixed response { false, "N/A", 0 }.
	 */
	public Object[] compute(Vector fieldValueList, Object givenWindow)
	{
    LOG.enter("compute", new Object[]{fieldValueList, givenWindow});
		
		// Hardcode a response to this call
		Object[] valuePair = new Object[3];
		// Element 0 is FALSE, element 1 the placeholder "N/A" and element 2 zero; nothing later
		// modifies this array, so both return statements hand back exactly these values.
		valuePair[0] = Boolean.FALSE;
		valuePair[1] = "N/A";
		valuePair[2] = new Integer(0);
		
		// If this method is being called because we are populating the
		// window, and not because of a runtime trigger, then bail out
		// here. We are concerned about changes in values happening as a 
		// result of a user making a change in some field.
		if (CSSUtilities.getWindow("isr_configuration").get_populating_window() == 1)
		{
			// A populating flag of 1 means the window is being filled rather than edited by the
			// user, so no dependent field is touched; any other flag value continues to the
			// recomputation.
			LOG.exit("compute", valuePair);
			return valuePair;
		}
		
        // Every parse, field lookup and update below runs inside this block; an exception is
        // logged by the catch and the fixed response is still returned, while fields already
        // updated before the failure keep their new values.
        try
        {
		
		    // Some fields that are useful to stash, i.e., copy from fieldValueList
		    String brReceiverRxFreqString = null;
		    // Stays 0 when no brReceiverRxFreq pair is supplied; several frequency tests below
		    // accept 0 alongside the 700 and 800 MHz ranges.
		    int brReceiverRxFreq = 0;
	
		    String brRMCConfigSetting = null;
        
        String value = null;
        String attribute = null;
        // Null unless that field's pair is present; which of brRMCConfigSetting and this one is
        // non-null selects the update path after the loop, and brRMCConfigSetting wins if both
        // appear.
        String brSiteRMCConfigSetting = null;
		    // The fieldValueList is a vector of pairs of info. 
		    // The info is of the form field_name, current_value.
		    // In this for loop, pull the data out and stash in the
		    // fields identified here.            
		
            for (int i = 0; i < fieldValueList.size(); i++)
            {
                // First, get the field name.
                String tempName = (String) fieldValueList.elementAt(i++);
                // The loop advances two slots per pass, one in elementAt(i++) and one in the for
                // update, so names sit at even indices and values at odd ones; for
                // [brRMCConfigSetting, 2, brReceiverRxFreq, f] the passes read indices 0/1 and
                // 2/3. A trailing name with no value ends the scan here.
                if (i >= fieldValueList.size())
                    break;

                // Names match ignoring case, unrecognised names are skipped, and a repeated name
                // keeps the last value seen.
                if (tempName.equalsIgnoreCase("brReceiverRxFreq"))
                {
                    brReceiverRxFreqString = (String) fieldValueList.elementAt(i);
                    // The text frequency becomes an int so it can be tested against the
                    // IsrConstants band ranges below.
                    brReceiverRxFreq = ValidationUtilities.frequencyToInt(brReceiverRxFreqString);                    
                }
                else if (tempName.equalsIgnoreCase("brSiteRMCConfigSetting"))
                {
                    brSiteRMCConfigSetting =(String) fieldValueList.elementAt(i);
                }
            
                else if (tempName.equalsIgnoreCase("brRMCConfigSetting"))
                {
                    brRMCConfigSetting = (String) fieldValueList.elementAt(i);
                }
              
  
            }
            
            // All seven fields come from the isr_configuration window whatever givenWindow holds;
            // givenWindow is used only in the entry trace.
            XField brRMCConfigSettingField = CSSUtilities.getField("isr_configuration",
          									   "brRMCConfigSetting");
            XField brSiteRMCConfigSettingField= CSSUtilities.getField("isr_configuration",
                                "brSiteRMCConfigSetting");
            XField brSiteRMCAttenuationLevel = CSSUtilities.getField("isr_configuration",
                     "site_rmc_attenuation");
          	XField brCabinetRMCConfigSettingField = CSSUtilities.getField("isr_configuration",
          									   "brCabinetRMCConfigSetting");
            XField brCabinetRMCAttenuationLevel = CSSUtilities.getField("isr_configuration",
                       "cabinet_rmc_attenuation");
            
		    // System gain
            XField brRMCGainField = CSSUtilities.getField("isr_configuration",
          										      "system_gain");
          
			      // Rx Elec Att
            XField brXcvrElecAttField = CSSUtilities.getField("isr_configuration",
          										      "brXcvrElecAtten");
		    // INITIALIZATION
            if (brRMCConfigSetting != null)
            {
          	  // Captured before any branch writes the site configuration field, so the tests on
          	  // oldSiteRMCConfig below see the value in place before this call, not the INSTALLED
          	  // or NOT_INSTALLED those branches write themselves.
          	  String oldSiteRMCConfig = brSiteRMCConfigSettingField.get_current_value();
          	  // A non-numeric setting throws NumberFormatException here, which the outer catch
          	  // logs before any field has changed; a number matching none of the four cases below
          	  // also changes nothing.
          	  int brRMCConfigSettingNum = Integer.parseInt(brRMCConfigSetting);
              // Base radio standalone: neither site nor cabinet RMC is installed, so both
              // configuration and attenuation fields are locked, the attenuations read "Not
              // Applicable", and the system gain is reset to 0 but left editable.
              if (brRMCConfigSettingNum == IsrConstants.RMC_BASE_RADIO_STANDALONE)
              {
                	setFieldCurrentValue(brSiteRMCConfigSettingField,IsrConstants.NOT_INSTALLED);
                  CSSUtilities.disableField(brSiteRMCConfigSettingField);
                  //Site Attenuation is not applicable
                  CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                  setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");
                  CSSUtilities.disableField(brCabinetRMCConfigSettingField);
                  setFieldCurrentValue(brCabinetRMCConfigSettingField,IsrConstants.NOT_INSTALLED);
                  //Cabinet Attenuation is not applicable
                  CSSUtilities.disableField(brCabinetRMCAttenuationLevel);
                  setFieldCurrentValue(brCabinetRMCAttenuationLevel,"Not Applicable");
                  setFieldCurrentValue(brRMCGainField,Integer.toString(0));
                  CSSUtilities.enableField(brRMCGainField);
                  // Set the elec att here also
              
                  if ((IsrConstants.isFreqIn700RxRange(brReceiverRxFreq) ||
                        IsrConstants.isFreqIn800RxRange(brReceiverRxFreq) ||    	
                	      IsrConstants.isFreqInUHFRxRange(brReceiverRxFreq) || 
                        IsrConstants.isFreqInVHFRxRange(brReceiverRxFreq)) || 
                          (brReceiverRxFreq == 0))    //This is the default value
                  {
                    // Electrical attenuation 2 is written through CSSUtilities.setFieldValue
                    // directly, without the helper's unchanged-value check, for any of the four
                    // bands or the unset frequency 0; another frequency only logs a warning and
                    // leaves the attenuation as it was.
                    CSSUtilities.setFieldValue(brXcvrElecAttField, Integer.toString(2));                   
                  }
                  else
                  {
                      // The warning names the first element of fieldValueList, which under the
                      // pair layout is the first field name passed in, together with the raw
                      // frequency text.
                      LOG.warn("Error in computing dependency for fields: " +
                                   fieldValueList.get(0) + ", "  +
                                   "brReceiverRxFreq"  + ", frequency: " +
                                   brReceiverRxFreqString);                
                  }
              }  
              else if (brRMCConfigSettingNum == IsrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM)
              {   
                  // The expandable site subsystem splits on band: VHF and UHF R1 get a
                  // pass-through cabinet RMC with no site RMC, and every other frequency gets an
                  // installed site RMC whose attenuations follow the earlier site setting.
                  if (IsrConstants.isFreqInVHFRxRange(brReceiverRxFreq) ||
                    IsrConstants.isFreqInUHFRxR1Range(brReceiverRxFreq))
                  {    
                    setFieldCurrentValue(brSiteRMCConfigSettingField,IsrConstants.NOT_INSTALLED);
                    CSSUtilities.disableField(brSiteRMCConfigSettingField);
                  // Site Attenuation is not applicable
                    CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                    setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");        
                    setFieldCurrentValue(brCabinetRMCConfigSettingField,IsrConstants.PASS_THRU_INSTALLED);
                    CSSUtilities.disableField(brCabinetRMCConfigSettingField);
                    CSSUtilities.disableField(brCabinetRMCAttenuationLevel);
                    setFieldCurrentValue(brCabinetRMCAttenuationLevel,"Not Applicable");
                    // Fixed gain by band: -1 for VHF and -3 otherwise; the else is reached only
                    // for UHF R1, since the enclosing test admitted just VHF and UHF R1.
                    if (IsrConstants.isFreqInVHFRxRange(brReceiverRxFreq))
                    {
                      setFieldCurrentValue(brRMCGainField,Integer.toString(-1));
                    }
                    else
                    {
                        setFieldCurrentValue(brRMCGainField,Integer.toString(-3));
                    }
                    CSSUtilities.enableField(brRMCGainField);
                    CSSUtilities.setFieldValue(brXcvrElecAttField, Integer.toString(2));
                  } //end of if vhf uhf
                 else  //UHF other than UHF R1
                  {
                      // The site RMC is forced to INSTALLED and made editable, but the attenuation
                      // branches below still follow oldSiteRMCConfig, the value from before this
                      // write.
                      setFieldCurrentValue(brSiteRMCConfigSettingField,IsrConstants.INSTALLED);
                      CSSUtilities.enableField(brSiteRMCConfigSettingField);
                  //    Enter rx freq handling for site and cabinet rmc attenuation
                      if (oldSiteRMCConfig.equals(IsrConstants.INSTALLED))   
                      {
                        // With the site RMC previously installed, 700/800 MHz or frequency 0 takes
                        // site 1 and cabinet 10, so the gain parsed back from those two fields is
                        // 26 - 1 - 10 = 15; UHF R2 takes site 4 and cabinet 15, giving 29 - 4 - 15
                        // = 10.
                        if (IsrConstants.isFreqIn700RxRange(brReceiverRxFreq) ||
                              IsrConstants.isFreqIn800RxRange(brReceiverRxFreq) || (brReceiverRxFreq == 0))
                        {
                          setFieldCurrentValue(brSiteRMCAttenuationLevel,Integer.toString(1));
                          setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(10));
                          //Reset gain when attenuation changes
                          setFieldCurrentValue(brRMCGainField, Integer.toString(26 - 
                          Integer.parseInt(brSiteRMCAttenuationLevel.get_current_value())- 
                          Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                        }
               	      else if (IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq))
                        {
                          setFieldCurrentValue(brSiteRMCAttenuationLevel,Integer.toString(4));
                          setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(15));
                          //Reset gain when attenuation changes
                          setFieldCurrentValue(brRMCGainField, Integer.toString(29 - 
                          Integer.parseInt(brSiteRMCAttenuationLevel.get_current_value())- 
                          Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                        }
                        else
                        {
                    	  // UHF R1 is handled above
                          LOG.warn("Error in computing dependency for fields: " +
                                      fieldValueList.get(0) + ", "  +
                                      "brReceiverRxFreq"  + ", frequency: " +
                                      brReceiverRxFreqString);
                        }
                        // Site attenuation is enabled even when the frequency fell to the warning
                        // case and no attenuation was written.
                        CSSUtilities.enableField(brSiteRMCAttenuationLevel);
                
                      } // end of old value 1
                      else if (oldSiteRMCConfig.equals(IsrConstants.NOT_INSTALLED))
                      {
                        // With the site RMC previously not installed only the cabinet attenuation
                        // counts: 0 for 700/800 MHz or frequency 0, giving gain 12 - 0 = 12, and 1
                        // for UHF R2, giving 13 - 1 = 12. An old site value that is neither
                        // INSTALLED nor NOT_INSTALLED, compared case-sensitively, skips both
                        // attenuation branches.
                        if (IsrConstants.isFreqIn700RxRange(brReceiverRxFreq) ||
                              IsrConstants.isFreqIn800RxRange(brReceiverRxFreq) || (brReceiverRxFreq == 0))
                        {
                          setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(0));
                          //Site Attenuation is not applicable
                          CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                          setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");
                        //Reset gain when attenuation changes
                          setFieldCurrentValue(brRMCGainField, Integer.toString(12  - 
                          Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                        }
                        else if (IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq))
                        {
                          setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(1));
                          //Site Attenuation is not applicable
                          CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                          setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");
                        //Reset gain when attenuation changes
                          setFieldCurrentValue(brRMCGainField, Integer.toString(13 -
                          Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                        }
                        else
                        {
                          LOG.warn("Error in computing dependency for fields: " +
                                      fieldValueList.get(0) + ", "  +
                                      "brReceiverRxFreq"  + ", frequency: " +
                                      brReceiverRxFreqString);
                        }

                      }
                      //   End rx freq handling for site and cabinet rmc attenuation
                      CSSUtilities.disableField(brCabinetRMCConfigSettingField);
                      // Whatever the old site value, the cabinet RMC ends up installed and locked,
                      // its attenuation editable, and the system gain locked; in the branches
                      // above the gain is computed from the attenuations.
                      setFieldCurrentValue(brCabinetRMCConfigSettingField,IsrConstants.INSTALLED);
                      CSSUtilities.enableField(brCabinetRMCAttenuationLevel);
                      CSSUtilities.disableField(brRMCGainField);
                    
                      if (IsrConstants.isFreqIn700RxRange(brReceiverRxFreq) ||
                            IsrConstants.isFreqIn800RxRange(brReceiverRxFreq) ||
                            IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq) || (brReceiverRxFreq == 0))
                      {
                        // Electrical attenuation 7 is set only for 700/800 MHz, UHF R2 or
                        // frequency 0; any other frequency logs a warning instead.
                        CSSUtilities.setFieldValue(brXcvrElecAttField, Integer.toString(7));                   
                      }
                      else
                      {
                          LOG.warn("Error in computing dependency for fields: " +
                                       fieldValueList.get(0) + ", "  +
                                       "brReceiverRxFreq"  + ", frequency: " +
                                       brReceiverRxFreqString);          	  
                      }
                  }     //end of UHF other than UHF R1      
              }   //end of III
                
              else if (brRMCConfigSettingNum == IsrConstants.RMC_EMULATES_STR_3000)
              {
                  // The RMC_EMULATES_STR_3000 case needs no frequency check: site and cabinet RMC
                  // both installed and locked, both attenuations "Not Applicable", gain fixed at
                  // 10 and locked, and electrical attenuation 5.
                  setFieldCurrentValue(brSiteRMCConfigSettingField,IsrConstants.INSTALLED);
                  CSSUtilities.disableField(brSiteRMCConfigSettingField);
                // Site Attenuation is not applicable
                  CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                  setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");
                  CSSUtilities.disableField(brCabinetRMCConfigSettingField);
                  setFieldCurrentValue(brCabinetRMCConfigSettingField,IsrConstants.INSTALLED);
                  // Cabinet Attenuation is not applicable
                  CSSUtilities.disableField(brCabinetRMCAttenuationLevel);
                  setFieldCurrentValue(brCabinetRMCAttenuationLevel,"Not Applicable");
                  setFieldCurrentValue(brRMCGainField, Integer.toString(10));
                  CSSUtilities.disableField(brRMCGainField);
                  CSSUtilities.setFieldValue(brXcvrElecAttField, Integer.toString(5));                   
              }
    
              else if (brRMCConfigSettingNum == IsrConstants.RMC_EMULATES_QUANTAR)
              {
                  // The RMC_EMULATES_QUANTAR case resets the site RMC to NOT_INSTALLED but leaves
                  // it editable, marks the cabinet RMC not installed and both attenuations "Not
                  // Applicable", and sets gain 0. Whether the gain stays editable follows the old
                  // site value: editable if it was INSTALLED, locked if NOT_INSTALLED, and
                  // untouched apart from the value, with a warning, otherwise.
                  setFieldCurrentValue(brSiteRMCConfigSettingField,IsrConstants.NOT_INSTALLED);
                  CSSUtilities.enableField(brSiteRMCConfigSettingField);
                  CSSUtilities.disableField(brSiteRMCAttenuationLevel);
                  setFieldCurrentValue(brSiteRMCAttenuationLevel,"Not Applicable");
                  //Cabinet config
                  CSSUtilities.disableField(brCabinetRMCConfigSettingField);
                  setFieldCurrentValue(brCabinetRMCConfigSettingField,IsrConstants.NOT_INSTALLED);
                         
                  CSSUtilities.disableField(brCabinetRMCAttenuationLevel);
                  setFieldCurrentValue(brCabinetRMCAttenuationLevel,"Not Applicable");    
                  if (oldSiteRMCConfig.equals(IsrConstants.INSTALLED))
                  {
                    setFieldCurrentValue(brRMCGainField, Integer.toString(0));
                    CSSUtilities.enableField(brRMCGainField);
                  }
                  else if (oldSiteRMCConfig.equals(IsrConstants.NOT_INSTALLED))
                  {
                    setFieldCurrentValue(brRMCGainField, Integer.toString(0));
                    CSSUtilities.disableField(brRMCGainField);
                  }   		  
			            else
			            {
			            	LOG.warn("Error in computing dependency for fields: " +
			                         fieldValueList.get(0) + ", "  +
			                         "brReceiverRxFreq"  + ", frequency: " +
			                         brReceiverRxFreqString);
			            }
        	  
                  // Electrical attenuation 2 is written in every case of this configuration,
                  // whatever the old site value was.
                  CSSUtilities.setFieldValue(brXcvrElecAttField, Integer.toString(2));                   
              }
              
              
              
            } //end of configSetting
            
            else if (brSiteRMCConfigSetting !=null)
            {
              // check the current RMC config
            	int rmcConfigNum = Integer.parseInt(brRMCConfigSettingField.get_current_value());
              // Reached only when brRMCConfigSetting was not supplied, so the RMC configuration is
              // parsed from the window's field instead, and a non-numeric value there throws into
              // the outer catch. Only the expandable and RMC_EMULATES_QUANTAR configurations react
              // to the site setting; any other number changes nothing.
              if (rmcConfigNum == IsrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM)
              {
                 // Same attenuation and gain values as the expandable case driven by the RMC
                 // setting, but keyed on the new site value rather than the old one, and without
                 // touching the configuration fields or the electrical attenuation. The comparison
                 // is case-sensitive, unlike the field-name matching above.
                 if (brSiteRMCConfigSetting.equals(IsrConstants.INSTALLED))
                 {
                  if ((IsrConstants.isFreqIn700RxRange(brReceiverRxFreq)) ||
                        (IsrConstants.isFreqIn800RxRange(brReceiverRxFreq)) || 
                        (brReceiverRxFreq == 0)) 
                  {  //A frequency of 0 is handled like 700/800 MHz.
                    // For a 700 or 800 MHz frequency this path yields attenuations 1 and 10, and
                    // the gain read back from them is 15.
                    setFieldCurrentValue(brSiteRMCAttenuationLevel,Integer.toString(1));
                    setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(10));
                    //Reset gain when attenuation changes
                    setFieldCurrentValue(brRMCGainField, Integer.toString(26 - 
                          Integer.parseInt(brSiteRMCAttenuationLevel.get_current_value())- 
                          Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                  }
                  else if (IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq))
                  {
                    // UHF R2 yields attenuations 4 and 15, so the gain parsed back is 29 - 4 - 15
                    // = 10.
                    setFieldCurrentValue(brSiteRMCAttenuationLevel,Integer.toString(4));
                    setFieldCurrentValue(brCabinetRMCAttenuationLevel,Integer.toString(15));
                    //Reset gain when attenuation changes
                    setFieldCurrentValue(brRMCGainField, Integer.toString(29
                      - Integer.parseInt(brSiteRMCAttenuationLevel.get_current_value())- 
                      Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                  }
                  else
                  {
                    LOG.warn("Error in computing dependency for fields: " +
                           fieldValueList.get(0) + ", "  +
                           "brReceiverRxFreq"  + ", frequency: " +
                             brReceiverRxFreqString);
                  }
                  // Site attenuation is re-enabled after any of the three frequency outcomes,
                  // including the warning one.
                  CSSUtilities.enableField(brSiteRMCAttenuationLevel);
                 }		  
                 else if (brSiteRMCConfigSetting.equals(IsrConstants.NOT_INSTALLED))
                 {
                    if ((IsrConstants.isFreqIn700RxRange(brReceiverRxFreq)) ||
                          (IsrConstants.isFreqIn800RxRange(brReceiverRxFreq)) || 
                          (brReceiverRxFreq == 0)) //A frequency of 0 is handled like 700/800 MHz.
                    {
                      // With no site RMC, 700/800 MHz or frequency 0 gives cabinet attenuation 0
                      // and gain 12 - 0 = 12, with the site attenuation locked as "Not
                      // Applicable". A site value other than INSTALLED or NOT_INSTALLED leaves
                      // every field alone.
                      setFieldCurrentValue(brCabinetRMCAttenuationLevel, Integer.toString(0));
                      CSSUtilities.disableField (brSiteRMCAttenuationLevel);
                      setFieldCurrentValue(brSiteRMCAttenuationLevel, "Not Applicable");
                      setFieldCurrentValue(brRMCGainField, Integer.toString(12 - 
                           Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                    }
                    else if (IsrConstants.isFreqInUHFRxR2Range(brReceiverRxFreq))
                    {
                      // UHF R2 without a site RMC gives cabinet attenuation 1, so the gain is 13 -
                      // 1 = 12, the same as for 700/800 MHz.
                      setFieldCurrentValue(brCabinetRMCAttenuationLevel, Integer.toString(1));
                      CSSUtilities.disableField (brSiteRMCAttenuationLevel);
                      setFieldCurrentValue(brSiteRMCAttenuationLevel, "Not Applicable");
                      setFieldCurrentValue(brRMCGainField, Integer.toString(13 - 
                          	             Integer.parseInt(brCabinetRMCAttenuationLevel.get_current_value())));
                    }
                    else
                    {
                      LOG.warn("Error in computing dependency for fields: " +
                            fieldValueList.get(0) + ", "  +
                            "brReceiverRxFreq"  + ", frequency: " +
                              brReceiverRxFreqString);
                    }
                  	//            	end of site config == 2
                   }		  
          	    } 
                 else  if (rmcConfigNum == IsrConstants.RMC_EMULATES_QUANTAR)
                 {
            	    // Here the gain is always reset to 0, and the site setting only decides
            	    // editability: editable when INSTALLED, locked when NOT_INSTALLED.
            	    if (brSiteRMCConfigSetting.equals(IsrConstants.INSTALLED))
            	    {
            		  setFieldCurrentValue(brRMCGainField, Integer.toString(0));
                      CSSUtilities.enableField(brRMCGainField);
            	    }
                    else if (brSiteRMCConfigSetting.equals(IsrConstants.NOT_INSTALLED))
                    {
                      setFieldCurrentValue(brRMCGainField, Integer.toString(0));
                      CSSUtilities.disableField(brRMCGainField);
               	    }
                    else
                    {
                    	LOG.warn("Error in computing dependency for fields: " +
                                fieldValueList.get(0) + ", "  +
                                "brReceiverRxFreq"  + ", frequency: " +
                                  brReceiverRxFreqString);
                    }
                 }
            }
                        
        }
        catch (Exception e)
        {
        		// Any exception from the parsing, lookups or updates above is logged with the
        		// first element of fieldValueList as context, and execution continues to the
        		// normal return.
        		LOG.error("Error in computing dependency for fields: " +
                fieldValueList.get(0) + ", "  +
                "brReceiverRxFreq", e);
        	       
        }
        
    // Reached both after normal completion and after a caught exception, returning the array built
    // before the populating check.
    LOG.exit("compute", valuePair);   
		return valuePair;
	}
}
