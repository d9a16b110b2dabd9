// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/** The keywords that the app's subs call. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.deviceScale);
    }

    /** Percent of the activity layout's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** Percent of the activity layout's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
        try (InputStream in = dir.equals(File.getDirAssets())
                ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName))) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    /**
     * The box is shown and this returns at once, so the calling sub goes on while the box is still
     * open; B4A's own Msgbox is modal and does not return until the user closes it.
     */
    public static void Msgbox(String message, String title, BA ba) {
        anywheresoftware.b4a.Msgbox.show(message, title, ba);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    /** The object whose event is being handled. */
    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getPath();
        }

        public static boolean getExternalReadable() {
            String state = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        }

        public static boolean getExternalWritable() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static boolean Delete(String dir, String fileName) {
            return new java.io.File(dir, fileName).delete();
        }

        /** Reads the file's lines, one item a line. */
        public static anywheresoftware.b4a.objects.collections.List ReadList(String dir, String fileName) throws IOException {
            anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
            list.Initialize();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine())
                    list.Add(line);
            }
            return list;
        }

        /** Writes each item on a line of its own. */
        public static void WriteList(String dir, String fileName, anywheresoftware.b4a.objects.collections.List list) throws IOException {
            try (Writer out = new OutputStreamWriter(
                    new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
                for (int i = 0; i < list.getSize(); i++)
                    out.write(BA.ObjectToString(list.Get(i)) + "\n");
            }
        }
    }

    public static class Colors {
        public static final int Black = Color.BLACK;
        public static final int Blue = Color.BLUE;
        public static final int DarkGray = Color.DKGRAY;
        public static final int Gray = Color.GRAY;
        public static final int Green = Color.GREEN;
        public static final int LightGray = Color.LTGRAY;
        public static final int Magenta = Color.MAGENTA;
        public static final int Red = Color.RED;
        public static final int Yellow = Color.YELLOW;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int RIGHT = android.view.Gravity.RIGHT;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
        public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
        public static final int KEYCODE_SEARCH = KeyEvent.KEYCODE_SEARCH;
    }
}
