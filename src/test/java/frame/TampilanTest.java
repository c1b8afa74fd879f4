/*
 * Checks that Tampilan.resetForm clears input fields nested inside panels and scroll panes, leaves
 * labels unchanged, and returns a component list that holds the inner panel and each field.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class TampilanTest {

    @Test
    public void resetFormMengosongkanFormBersarang() {
        JLabel label = new JLabel("Nama");
        JTextField nama = new JTextField("Budi");
        JComboBox<String> kota = new JComboBox<String>(new String[]{"Bandung", "Jakarta"});
        // Index 1 is chosen first because a combo box with items starts at index 0, so the later
        // -1 can only come from resetForm clearing the selection.
        kota.setSelectedIndex(1);
        JTextArea alamat = new JTextArea("Jl. Merdeka 1");

        JPanel dalam = new JPanel();
        dalam.add(nama);
        dalam.add(kota);
        // The text area sits in a scroll pane inside an inner panel, so resetForm has to descend
        // two container levels to reach it.
        dalam.add(new JScrollPane(alamat));
        JPanel form = new JPanel();
        form.add(label);
        form.add(dalam);

        List<Component> komponen = Tampilan.resetForm(form);

        assertEquals("", nama.getText());
        assertEquals(-1, kota.getSelectedIndex());
        assertEquals("", alamat.getText());
        // A label is not an input, so its text must survive the reset.
        assertEquals("Nama", label.getText());
        assertTrue(komponen.contains(dalam));
        assertTrue(komponen.contains(nama));
        assertTrue(komponen.contains(kota));
        assertTrue(komponen.contains(alamat));
    }
}
