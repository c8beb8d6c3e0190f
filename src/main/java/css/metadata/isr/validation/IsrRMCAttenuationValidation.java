/*
 * Copies an RMC attenuation typed into the site or cabinet UI field into its paired BR field, and
 * puts the UI field back to the saved BR value when the input is not an integer from 0 to 31.
 * Then, when the RMC setting is the expandable site subsystem and the window's populating flag is
 * 0, it recomputes system gain from the site and cabinet attenuations and the RX frequency band.
 * The static dependentFields map, filled by the constructor, links each UI field to its BR field.
 * All updates go straight to the fields, so the returned array never asks for a refresh.
 */
package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import java.util.HashMap;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;

public class IsrRMCAttenuationValidation implements ComputationIfc, Constants {
    private static final CssLogger LOG = CssLogger
            .getCssLogger(IsrRMCAttenuationValidation.class);

    /**
     * Capacity 2 with load factor 1 holds both entries without a resize. The map is static but
     * filled per instance, and the repeated puts just replace the same two keys.
     */
    private static final HashMap dependentFields = new HashMap(2,1);
    
    /**
     * compute finds nothing to do until some instance has been constructed, because only this
     * constructor fills the map.
     */
    public IsrRMCAttenuationValidation(){
        dependentFields.put(IsrConstants.SITE_RMC_ATTENUATION_FIELD, IsrConstants.BR_SITE_RMC_ATTENUATIONN_FIELD);
        dependentFields.put(IsrConstants.CABINET_RMC_ATTENUATION_FIELD,IsrConstants.BR_CABINET_RMC_ATTENUATION_FIELD);        
    }
    
    /**
     * This method validates the UI value of RMC attenuation
     * 
     * @param vName
     *            - Vector of Values received from the Configuration Editor.
     * @param oContainer
     *            - Container object on which the ComputationIfc implemented
     *            method is being invoked, if any.
     * @return Object[] - Object[0]: saying whether UI to refresh or not. True
     *         means UI will be refreshed with the new values. False means UI
     *         will not be refreshed
     *         - Object[1]: A New Value. This is used only if Object[0] is true
     *         value.
     *  - Object[2]: Font Color of the new value. Only if Object[1]
     *         has value and this is non-zero value then UI will be refreshed
     *         with the new values.
     *  
     */
    public Object[] compute(Vector vName, Object oContainer) {
        LOG.enter("compute", new Object[] { vName, oContainer });
        try {
            String masterFieldLabel = null;
            String masterFieldValue = null;
            // Starts as 32, the not-applicable value, until a number is parsed or restored.
            int attenuation = Integer.parseInt(IsrConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE);
            String dependentFieldName = null;
            // The loop reads vName as name/value pairs: the inner iLoop++ moves to the value and
            // the loop's own increment skips past it. The first name that is a key in
            // dependentFields wins. A trailing name with no value is dropped.
            for (int iLoop = 0; iLoop < vName.size(); iLoop++) {
                masterFieldLabel = (String) vName.elementAt(iLoop++);
                if (iLoop >= vName.size()) {
                    break;
                }
                dependentFieldName = (String)dependentFields.get(masterFieldLabel);
                if(dependentFieldName != null){
                    masterFieldValue = (String) vName.elementAt(iLoop);
                    break;
                }
            }
            // If no pair matched, no field is touched and the default result is returned.
            if (dependentFieldName != null) {
                XField masterField = CSSUtilities.getField(IsrConstants.ISR_CONFIG_WINDOW,masterFieldLabel);
                XField dependentField = CSSUtilities.getField(IsrConstants.ISR_CONFIG_WINDOW,
                        dependentFieldName);
                        // Save off current value of the dependent BR field
                String dependentFieldCurrentValue = dependentField.get_current_value();
                // In field state 0 a "Not Applicable" UI value maps to the BR not-applicable value
                if (masterField.get_field_state() == 0 && masterFieldValue.equals(IsrConstants.RMC_NOT_APPLICABLE_STRING)) {                    
                        // This branch skips the system gain recomputation, which lives only in the
                        // else branch.
                        CSSUtilities.setFieldCurrentValue(dependentField, IsrConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE);
                } else {                   
                    try {                       
                        // Valid attenuation is 0..31 inclusive. A value such as "40", or
                        // non-numeric text, is sent to the catch block.
                        attenuation = Integer.parseInt(masterFieldValue);
                        if (attenuation < 0 || attenuation > 31) {
                            throw new Exception();
                        }
                        CSSUtilities.setFieldCurrentValue(dependentField, masterFieldValue);
                    } catch (Exception ex) {                        
                        // Restoring a saved value of 32 puts "Not Applicable" back and sets
                        // attenuation back to 32.
                        if(dependentFieldCurrentValue.equals(IsrConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE)){
                          CSSUtilities.setFieldCurrentValue(masterField, IsrConstants.RMC_NOT_APPLICABLE_STRING);
                          attenuation = Integer.parseInt(IsrConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE);
                        } else{
                            // Otherwise the UI field gets the saved BR number back and attenuation
                            // follows it. A non-numeric saved value throws out to the outer catch
                            // and skips the gain update.
                            CSSUtilities.setFieldCurrentValue(masterField, dependentFieldCurrentValue);                        
                            attenuation = Integer.parseInt(dependentFieldCurrentValue);
                        }
                    }
                    // RMC setting, RX frequency and current system gain are read only after the
                    // attenuation is settled, because each feeds the gain formula below.
                    int rmcConfigValue = Integer.parseInt(CSSUtilities.getField(
                            IsrConstants.ISR_CONFIG_WINDOW, IsrConstants.BR_RMC_CONFIG_FIELD).get_current_value());
                    XWindow window = CSSUtilities.getWindow(IsrConstants.ISR_CONFIG_WINDOW);                    
                    String rxFreqValue = CSSUtilities.getField(
                            IsrConstants.ISR_CHANNEL_WINDOW, IsrConstants.ISR_RX_FREQ_FIELD).get_current_value();                    
                    // The UI RX string is converted through ValidationUtilities to an int for the
                    // band checks.
                    int rxFrequency = ValidationUtilities.frequencyToInt(rxFreqValue);
                    XField field = CSSUtilities.getField(IsrConstants.ISR_CONFIG_WINDOW, IsrConstants.SYSTEM_GAIN_FIELD);                    
                    int curSystemGain = Integer.parseInt(field.get_current_value());
                    int sysGain = curSystemGain;
                    // Gain is recomputed only for RMC_EXPANDABLE_SITE_SUBSYSTEM (3) and when
                    // get_populating_window returns 0.
                    if ((rmcConfigValue == IsrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM) && (window.get_populating_window() == 0)) {
                        int cabinetRMCAttenuation = 0;
                        // The attenuation just settled above is used for the field being edited;
                        // the other one is read from its BR field.
                        if(masterFieldLabel.equals(IsrConstants.CABINET_RMC_ATTENUATION_FIELD)){
                            cabinetRMCAttenuation = attenuation;
                        } else{
                            cabinetRMCAttenuation = Integer.parseInt(CSSUtilities.getField(IsrConstants.ISR_CONFIG_WINDOW, IsrConstants.BR_CABINET_RMC_ATTENUATION_FIELD).get_current_value());
                        }                        
                        if(CSSUtilities.getField(
                            IsrConstants.ISR_CONFIG_WINDOW, IsrConstants.BR_SITE_RMC_CONFIG_FIELD).get_current_value().equals(IsrConstants.INSTALLED)){
                            int siteRMCAttenuation = 0;
                            if(masterFieldLabel.equals(IsrConstants.SITE_RMC_ATTENUATION_FIELD)){
                                siteRMCAttenuation = attenuation;
                            } else{
                                siteRMCAttenuation = Integer.parseInt(CSSUtilities.getField(IsrConstants.ISR_CONFIG_WINDOW, IsrConstants.BR_SITE_RMC_ATTENUATIONN_FIELD).get_current_value());
                            }                                                        
                            if(IsrConstants.isFreqIn700RxRange(rxFrequency) || IsrConstants.isFreqIn800RxRange(rxFrequency) || rxFrequency == 0){
                                // An RX of 0 uses the 700/800 formula. For example, site 4 and
                                // cabinet 6 give 26 - 4 - 6 = 16.
                                sysGain = 26 - siteRMCAttenuation - cabinetRMCAttenuation;
                            } else if(IsrConstants.isFreqInUHFRxR2Range(rxFrequency)){
                                // UHF R2 adds 3 to the base: site 4 and cabinet 6 give 29 - 4 - 6
                                // = 19.
                                sysGain = 29 - siteRMCAttenuation - cabinetRMCAttenuation;
                            }else{
                                // Any other band leaves sysGain at the current gain, so the field
                                // is not rewritten.
                                LOG.warn("Error in computing dependency for field: "+ masterFieldLabel + ", frequency: " + rxFreqValue);
                            }
                        } else{                            
                            // Without an installed site RMC only the cabinet counts: cabinet 6
                            // gives 12 - 6 = 6 on 700/800, or 13 - 6 = 7 on UHF R2.
                            if(IsrConstants.isFreqIn700RxRange(rxFrequency) || IsrConstants.isFreqIn800RxRange(rxFrequency)|| rxFrequency == 0){
                                sysGain = 12 - cabinetRMCAttenuation;
                            } else if(IsrConstants.isFreqInUHFRxR2Range(rxFrequency)){
                                // Unlike the site branch, other bands here leave the gain
                                // unchanged without a warning.
                                sysGain = 13 - cabinetRMCAttenuation;
                            }
                        }
                        // The field is written only when the gain actually changes.
                        if (sysGain != curSystemGain) {
                            CSSUtilities.setFieldCurrentValue(field, Integer.toString(sysGain));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception aborts the remaining steps; field writes made before it stay in place.
            LOG.error("Error in computing dependency for field " + vName.get(0),ex);
        }
        // The result is always no-refresh, because every change was already applied through
        // setFieldCurrentValue.
        Object[] returnValue = { Boolean.FALSE, "N/A", new Integer(0) };
        LOG.exit("compute",returnValue);
        return (returnValue);
    }
}
