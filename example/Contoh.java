// contoh pemakaian tools.Tools dan frame.Tampilan dari sebuah program Swing
// jalankan setelah build: java -cp target/classes example/Contoh.java

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import frame.Tampilan;
import tools.Tools;

public class Contoh {

    public static void main(String[] args) {
        // tampilkan builds Swing components, so it is queued on the event dispatch thread instead
        // of running on the main thread.
        SwingUtilities.invokeLater(Contoh::tampilkan);
    }

    private static void tampilkan() {
        final JFrame frame = new JFrame("Contoh Tools");
        // With DO_NOTHING_ON_CLOSE the window stays open until the windowClosing handler decides,
        // so every close request goes through Tools.keluar.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // The tests show that keluar, given a JFrame, asks for confirmation in a dialog
                // titled with the second argument, and that answering No leaves the program
                // running.
                Tools.keluar(frame, "Keluar");
            }
        });

        // form di dalam panel bersarang
        JPanel isian = new JPanel();
        // These fields sit inside isian, which is nested in panelForm, and the text area sits
        // inside a scroll pane; Reset depends on resetForm searching nested containers.
        isian.add(new JTextField("Budi", 12));
        isian.add(new JComboBox<String>(new String[]{"Bandung", "Jakarta", "Surabaya"}));
        isian.add(new JScrollPane(new JTextArea("Jl. Merdeka 1", 3, 15)));
        final JPanel panelForm = new JPanel(new BorderLayout());
        panelForm.add(isian, BorderLayout.CENTER);

        // tabel dengan lebar kolom
        JTable tabel = new JTable(new Object[][]{{"BRG001", "Buku", 2}, {"BRG002", "Pensil", 5}},
                new String[]{"Kode", "Nama", "Jumlah"});
        // One width per column in order: 80 for Kode, 200 for Nama, 60 for Jumlah.
        Tools.settingLebarKolom(new int[]{80, 200, 60}, tabel);

        // Only one card is shown at a time; the names "form" and "tabel" given here are the keys
        // the buttons pass to pilihLayout, so they must match exactly.
        final JPanel panelDasar = new JPanel(new CardLayout());
        panelDasar.add(panelForm, "form");
        panelDasar.add(new JScrollPane(tabel), "tabel");

        JButton btnForm = new JButton("Form");
        btnForm.addActionListener(e -> Tools.pilihLayout(panelDasar, "form"));
        JButton btnTabel = new JButton("Tabel");
        btnTabel.addActionListener(e -> Tools.pilihLayout(panelDasar, "tabel"));
        JButton btnReset = new JButton("Reset");
        btnReset.addActionListener(e -> Tampilan.resetForm(panelForm));

        JPanel panelTombol = new JPanel();
        panelTombol.add(btnForm);
        panelTombol.add(btnTabel);
        panelTombol.add(btnReset);

        frame.add(panelDasar, BorderLayout.CENTER);
        frame.add(panelTombol, BorderLayout.SOUTH);
        // pack sizes the frame from the preferred sizes, including the column widths set above, so
        // it must come before setVisible.
        frame.pack();
        frame.setVisible(true);
    }
}
