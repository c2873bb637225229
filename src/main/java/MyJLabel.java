/*
 * Makes a list entry's thumbnail: both constructors paint the image onto white, scale it to the
 * thumbwidth and thumbheight settings and set it as the icon. setColor only stores a base color
 * and a select color.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class MyJLabel extends JLabel {
    private static final long serialVersionUID = 1L;
    ImgViewer iv = null;
    String file;
    String txt;
    String id;
    Color baseColor;
    Color selectColor;

    MyJLabel(BufferedImage image) {
    	
        setOpaque(true);
        // An entry built from an image alone gets empty path, text and id strings rather than
        // null.
        file = "";
        txt = "";
        id = "";

        int width = Setting.getint("thumbwidth");
        int height = Setting.getint("thumbheight");

        image = BufferedImageIO.imgBackgroundFillColor(image, Color.white);
        image = BufferedImageIO.scaleImage(image, width, height);

        ImageIcon icon = new ImageIcon();
        icon.setImage(image);
        setIcon(icon);
        
    }
    
    MyJLabel(String imgurl, String txturl, String iid) {
    	
        setOpaque(true);
        file = imgurl;
        txt = txturl;
        id = iid;
        setText(id);

        int width = Setting.getint("thumbwidth");
        int height = Setting.getint("thumbheight");

        // The path gets a file: prefix before imgIn loads it, and the id set above becomes the
        // label text.
        BufferedImage image = BufferedImageIO.imgIn("file:" + file);
        image = BufferedImageIO.imgBackgroundFillColor(image, Color.white);
        image = BufferedImageIO.scaleImage(image, width, height);

        ImageIcon icon = new ImageIcon();
        icon.setImage(image);
        setIcon(icon);
        
    }

    void setColor(Color bc, Color sc) {
        baseColor = bc;
        selectColor = sc;
    }
}
