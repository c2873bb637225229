import java.awt.Color;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * Starts itself in the constructor, so ml and list must be assigned before start().
 */
class ImgWindow extends Thread {
    MyJLabel ml;
    JList list;
    PixelTransWindow sw;
    
    ImgWindow(MyJLabel jlabel, JList jlist) {
        ml = jlabel;
        list = jlist;
        start();
    }

    @Override
    public void run() {
        // A non-numeric setting throws NumberFormatException here, before the try, ending the
        // thread without marking the entry.
        int time = Integer.valueOf(Setting.get("displayback_time")).intValue();
        File f = new File(ml.file);
        if (f.isFile()) {
            try {
            	ImageIcon icon = new ImageIcon(ml.file);
            	
            	sw = new PixelTransWindow();
            	sw.labelColor = new Color(20,200,58);
            	sw.setImageIcon(icon,true);
            	new auto_close(sw, time);
            	// Returning skips the marking below; only a missing file or an exception reaches
            	// it.
            	return;
            } catch (Exception e) {
            	
                e.printStackTrace();
            }
        }
        // file missing or failed to show: mark the entry as deleted (ColorRenderer shows file as the text)
        ml.file = "この画像は削除されました";
        
        ml.setHorizontalAlignment(SwingConstants.CENTER);
        ml.setIcon(new ImageIcon(BufferedImageIO.newImage(1, 90)));
        list.repaint();
    }
}
