// Stand-in for the configuration editor's interface of the same name (the editor is not here).
package pnm.config.configwindow;

/**
 * A class the editor calls when the user types a value, before it is taken. It answers
 * { Boolean accepted, replacement or null }.
 */
public interface FieldValidatorIfc {
    Object[] validate(Object newValue, Object oldValue, String fieldName);
}
