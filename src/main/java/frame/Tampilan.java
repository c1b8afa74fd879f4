/*
 * Clears the input widgets of a Swing form and collects every component it visits. resetForm walks
 * the container tree depth first, clearing each component through clearForm before descending into
 * its children.
 */
package frame;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Tampilan {

    // untuk reset keseluruhan komponen form
    public static List<Component> resetForm(Container c) {
        Component[] comps = c.getComponents();
        List<Component> compList = new ArrayList<Component>();
        for (Component comp : comps) {
            compList.add(comp);
            Tampilan.clearForm(comp);
            if (comp instanceof Container) {
                compList.addAll(resetForm((Container) comp));
            }
        }
        return compList;
    }

    private static void clearForm(Component comp) {
        // Matching uses the exact runtime class name, so subclasses of these widgets have
        // different names and are left as they are.
        switch (comp.getClass().getName()) {
            case "javax.swing.JTextField":
                JTextField jt = (JTextField) comp;
                jt.setText("");
                break;
            case "javax.swing.JComboBox":
                JComboBox cb = (JComboBox) comp;
                // An index of -1 leaves the combo box with no selected item.
                cb.setSelectedIndex(-1);
                break;
            case "javax.swing.JTextArea":
                JTextArea ta = (JTextArea) comp;
                ta.setText("");
                break;
        }
    }
}
