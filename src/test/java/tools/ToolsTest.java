/*
 * Tests the static helpers in Tools: file copy, exit confirmation, code formatting, column widths,
 * hex digests, card switching and next-number lookup against an in-memory H2 table. Before each
 * test, siapkanDatabase recreates an empty barang table with one INT column. The two keluar tests
 * start a Swing Timer that answers any open dialog with No, so keluar can return instead of
 * waiting on a modal dialog.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.CardLayout;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JdbcDataSource dataSource;

    @Before
    public void siapkanDatabase() throws Exception {
        dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
        // closes; without it the table made here would be gone before Tools opens its own
        // connection.
        dataSource.setURL("jdbc:h2:mem:tools;DB_CLOSE_DELAY=-1");
        // The named database outlives a single test, so the table is dropped first to remove rows
        // inserted by an earlier test.
        jalankan("DROP TABLE IF EXISTS barang; CREATE TABLE barang (kode INT)");
    }

    private void jalankan(String sql) throws Exception {
        try (Connection connection = dataSource.getConnection();
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    @Test
    public void copyFileMenyalinIsiFile() throws Exception {
        File asal = folder.newFile("asal.txt");
        File tujuan = new File(folder.getRoot(), "tujuan.txt");
        byte[] isi = "isi file asal\n".getBytes("UTF-8");
        Files.write(asal.toPath(), isi);

        Tools.copyFile(asal, tujuan);

        assertArrayEquals(isi, Files.readAllBytes(tujuan.toPath()));
    }

    // menjawab "No" pada setiap dialog yang tampil, dan mencatat judul serta pesannya
    private Timer jawabTidak(final List<String> dialogTampil) {
        // Every 200 ms it scans all windows, assumes a showing JDialog holds a JOptionPane as its
        // first content component, and setting NO_OPTION on that pane closes the dialog with that
        // answer.
        Timer timer = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JDialog dialog = (JDialog) w;
                    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
                    // Title and message go into one string so a test can check both with a single
                    // assertEquals.
                    dialogTampil.add(dialog.getTitle() + ": " + pane.getMessage());
                    pane.setValue(JOptionPane.NO_OPTION);
                }
            }
        });
        timer.start();
        return timer;
    }

    /**
     * The timeout stops the test if a dialog is never answered and the call blocks.
     */
    @Test(timeout = 20000)
    public void keluarDenganFrameBertanyaDanTidakBerartiTetapJalan() {
        List<String> dialogTampil = new ArrayList<String>();
        JFrame frame = new JFrame("Program");
        Timer timer = jawabTidak(dialogTampil);
        try {
            Tools.keluar(frame, "Konfirmasi");
        } finally {
            // Stopped in finally so the timer cannot go on answering dialogs opened by later
            // tests.
            timer.stop();
            frame.dispose();
        }

        // Exactly one dialog, and reaching this line at all, shows keluar asked once and returned
        // after No instead of ending the program.
        assertEquals(1, dialogTampil.size());
        assertEquals("Konfirmasi: Apakah anda yakin ingin keluar dari program?", dialogTampil.get(0));
    }

    @Test(timeout = 20000)
    public void keluarTanpaFrameTidakBertanya() {
        List<String> dialogTampil = new ArrayList<String>();
        Timer timer = jawabTidak(dialogTampil);
        try {
            // A String instead of a frame is expected to exit the method without any dialog.
            Tools.keluar("bukan frame", "Konfirmasi");
        } finally {
            timer.stop();
        }

        assertTrue(dialogTampil.isEmpty());
    }

    @Test
    public void formatKodeMemakaiPola() {
        // The pattern "000" pads 7 to three digits, giving "007".
        assertEquals("007", Tools.formatKode("000", 7));
    }

    @Test
    public void settingLebarKolomMengaturSetiapKolom() {
        JTable tabel = new JTable(2, 3);
        int[] lebar = {40, 150, 90};

        Tools.settingLebarKolom(lebar, tabel);

        for (int i = 0; i < lebar.length; i++) {
            assertEquals(lebar[i], tabel.getColumnModel().getColumn(i).getPreferredWidth());
        }
    }

    @Test
    public void getEnkripsiMenghasilkanMd5Heksadesimal() {
        assertEquals("21232f297a57a5a743894a0e4a801fc3", Tools.getEnkripsi("admin"));
        // This expected digest begins with zeros, so the result must keep leading zeros to stay 32
        // hex characters long.
        assertEquals("0000000018e6137ac2caab16074784a6", Tools.getEnkripsi("jk8ssl"));
    }

    @Test
    public void pilihLayoutMenampilkanKartu() {
        JPanel panelDasar = new JPanel(new CardLayout());
        JPanel satu = new JPanel();
        JPanel dua = new JPanel();
        panelDasar.add(satu, "satu");
        panelDasar.add(dua, "dua");

        Tools.pilihLayout(panelDasar, "dua");

        // Showing a card makes it visible and hides the other cards.
        assertTrue(dua.isVisible());
        assertFalse(satu.isVisible());
    }

    @Test
    public void nomorBaruPadaTabelKosong() {
        // On an empty table the next number is 1, and the expected code is the prefix, then "00",
        // then that number.
        assertEquals("BRG001", Tools.getNewCodeNumber("barang", "kode", "BRG", dataSource));
        assertEquals(1, Tools.getNewNumber("barang", "kode", dataSource));
    }

    @Test
    public void nomorBaruSetelahNilaiTerbesar() throws Exception {
        jalankan("INSERT INTO barang VALUES (3), (12), (5)");

        // The largest value is 12, not the last inserted 5, so the next number is 13; the expected
        // code again puts "00" before it, giving BRG0013.
        assertEquals("BRG0013", Tools.getNewCodeNumber("barang", "kode", "BRG", dataSource));
        assertEquals(13, Tools.getNewNumber("barang", "kode", dataSource));
    }

    @Test
    public void nomorBaruPadaTabelYangTidakAdaGagal() {
        // A missing table must end in an unchecked exception, not in a default number.
        assertThrows(RuntimeException.class, () -> Tools.getNewCodeNumber("tidak_ada", "kode", "BRG", dataSource));
        assertThrows(RuntimeException.class, () -> Tools.getNewNumber("tidak_ada", "kode", dataSource));
    }
}
