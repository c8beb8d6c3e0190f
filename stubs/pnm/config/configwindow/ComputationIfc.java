// Stand-in for the configuration editor's interface of the same name (the editor is not here).
package pnm.config.configwindow;

import java.util.Vector;

/**
 * A class the editor calls after a field's value changes, with the field's name and value first,
 * then the other inputs, and the changed field's window name.
 */
public interface ComputationIfc {
    Object[] compute(Vector pairs, Object window);
}
