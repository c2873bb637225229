/*
 * Lays the inherited list out as a single horizontal strip with a transparent background and a
 * horizontal scroll bar that is always shown. addImage puts in-memory images at the front and
 * drops the oldest once send_hostory_num is passed.
 */
import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.ScrollPaneConstants;

class ImgViewerApplet extends ImgViewer {
    private static final long serialVersionUID = 1L;

    //イニシャライズ
    ImgViewerApplet(){
      jScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane.setOpaque(false);
      jScrollPane.getViewport().setOpaque(false);
      jList.setVisibleRowCount(1);
      jList.setLayoutOrientation(JList.VERTICAL_WRAP);
    }

    //画像の追加
    void addImage(BufferedImage image){
        // Unlike addImage2, no colors or viewer reference are set on the label.
        MyJLabel ml = new MyJLabel(image);
        model.add(0, ml);
        if(model.size() > Setting.getint("send_hostory_num")){
          int index = model.size() - 1;
          MyJLabel rml = (MyJLabel)model.get(index);
          rml.setIcon(null);
          model.remove(model.size() - 1);
        }
    }
}
