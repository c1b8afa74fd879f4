/*
 * Static helpers for a Swing database application: channel-based file copy, exit confirmation,
 * decimal formatting, table column widths, MD5 hex digests, card switching and next-number lookup.
 * The two database methods open and close their own connection on each call and derive the next
 * number as the column maximum plus one.
 */
package tools;

import java.awt.CardLayout;
import java.awt.HeadlessException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.sql.DataSource;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class Tools {

    private static final String ALGORITMA = "MD5";

    public static void copyFile(File fileAsal, File fileTujuan) throws IOException {
        FileChannel inputFile = null;
        FileChannel outputFile = null;
        try {
            inputFile = new FileInputStream(fileAsal).getChannel();
            outputFile = new FileOutputStream(fileTujuan).getChannel();
            // Copies from position zero of the target for the full source size in a single call.
            outputFile.transferFrom(inputFile, 0, inputFile.size());
        } finally {
            // The finally block closes whichever channels were opened, even if opening the target
            // or the transfer throws.
            if (inputFile != null) {
                inputFile.close();
            }
            if (outputFile != null) {
                outputFile.close();
            }
        }
    }

    // keluar dari program
    public static void keluar(Object obj, String judul) {
        // Arguments that are not a JFrame are ignored and nothing is shown.
        if (obj instanceof JFrame) {
            JFrame jf = (JFrame) obj;
            try {
                // intrupsi form
                int reply = JOptionPane.showConfirmDialog(jf,
                        "Apakah anda yakin ingin keluar dari program?",
                        judul, JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);

                // Any reply other than Yes, including closing the dialog, keeps the program
                // running.
                if (reply == JOptionPane.YES_OPTION) {
                    System.exit(0);
                }
            } catch (HeadlessException e) {
            }
        }
    }

    // format numerik decimal
    public static String formatKode(String patern, double value) {
        // Example: pattern "000" with value 7 gives "007".
        DecimalFormat df = new DecimalFormat(patern);
        return df.format(value);
    }

    // lebar kolom
    public static void settingLebarKolom(int[] lebar, JTable tabel) {
        // The array drives the loop, so it must not be longer than the column count; extra columns
        // keep their widths.
        for (int i = 0; i < lebar.length; i++) {
            TableColumn column = tabel.getColumnModel().getColumn(i);
            column.setPreferredWidth(lebar[i]);
        }
    }

    // hash MD5 dalam bentuk heksadesimal 32 karakter
    public static String getEnkripsi(String pesan) {
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITMA);
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across platforms.
            byte[] messageDigest = md.digest(pesan.getBytes());

            // Signum 1 keeps the value non-negative, but toString(16) drops leading zeros, so the
            // loop pads to 32 hex digits (16 bytes); a digest starting with byte 0x0A yields 31
            // digits and gets one zero.
            BigInteger angka = new BigInteger(1, messageDigest);
            String pesanHash = angka.toString(16);
            while (pesanHash.length() < 32) {
                pesanHash = "0" + pesanHash;
            }
            return pesanHash;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected in practice.
            throw new RuntimeException(e);
        }
    }

    public static void pilihLayout(JPanel panelDasar, String panel) {
        // Throws ClassCastException if the panel does not use a CardLayout; panel is the name the
        // card was added under.
        CardLayout cl = (CardLayout) (panelDasar.getLayout());
        cl.show(panelDasar, panel);
    }

    public static String getNewCodeNumber(String namaTabel, String namaKolom, String kodeDepan, DataSource dataSource) {
        String no = null;
        // Table and column names are placed directly into the query text.
        String query = "SELECT MAX(" + namaKolom + ") AS no FROM " + namaTabel;
        Connection connection = null;
        Statement statement = null;

        try {
            connection = dataSource.getConnection();
            statement = connection.createStatement();

            ResultSet rs = statement.executeQuery(query);
            if (rs.next()) {
                // getInt returns 0 for a SQL NULL maximum, so an empty table gives 1.
                int angka = rs.getInt("no") + 1;
                // The "00" is fixed rather than padded: prefix "BR" with maximum 41 gives
                // "BR0042", and maximum 122 gives "BR00123".
                no = kodeDepan + "00" + angka;
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            // Close errors are ignored; closing the statement also closes its result set.
            try {
                if (statement != null) {
                    statement.close();
                }

                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
            }
        }
        return no;
    }
    
     /**
      * Same lookup as getNewCodeNumber, but it returns the bare number, or 0 if the query returns
      * no row.
      */
     public static int getNewNumber(String namaTabel, String namaKolom, DataSource dataSource) {
        int no = 0;
        String query = "SELECT MAX(" + namaKolom + ") AS no FROM " + namaTabel;
        Connection connection = null;
        Statement statement = null;

        try {
            connection = dataSource.getConnection();
            statement = connection.createStatement();

            ResultSet rs = statement.executeQuery(query);
            if (rs.next()) {
                no = rs.getInt("no") + 1;
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }

                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
            }
        }
        return no;
    }
}
