/*
 * Adds behavior to the ImgViewerVe window. A list of MyJLabel rows keeps the newest at index 0 and
 * is trimmed to receive_hostory_num entries. A double click opens a row in an ImgWindow, and a
 * popup menu adds or removes the row's id in the owning DrawcastServer's nghash. dcs must be set
 * before the popup is used, since its handlers read dcs.nghash.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class ImgViewer extends ImgViewerVe {
    private static final long serialVersionUID = 1L;
    DrawcastServer dcs = null;
    /**
     * Holds MyJLabel rows, drawn by render.
     */
    DefaultListModel model = new DefaultListModel();
    /**
     * Row under the last mouse press; -1 when the list is empty.
     */
    int index;
    ColorRenderer render = new ColorRenderer();
    /**
     * Colors given to each new label in addImage2; setColor changes them only for labels added
     * later.
     */
    Color baseColor = new Color(244,255,244);
    Color selectColor = new Color(244,244,255);

    /**
     * Builds the window without a server, so dcs stays null.
     */
    public static void main(String[] argv){
        new ImgViewer();
    }
    
    //イニシャライズ
    ImgViewer(){
      jList.setCellRenderer(render);
      jList.setModel(model);
      jList.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              JList list = (JList) e.getComponent();
              // locationToIndex returns the nearest row, so a press below the last row selects the
              // last row.
              index = list.locationToIndex(e.getPoint());
              jList.setSelectedIndex(index);
          }

          public void mouseClicked(MouseEvent e) {
            JList list = (JList) e.getComponent();
            if(e.getClickCount() == 2) {
              int index = list.locationToIndex(e.getPoint());
              if(index >= 0) {
                MyJLabel ml = (MyJLabel)model.get(index);
                new ImgWindow(ml, list);
              }
            }
          }
      });
      
      jList.setComponentPopupMenu(getJPopupMenu());
      jMenuItem.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
              ImgViewer iv = ImgViewer.this;
              // Needs a selected row; the popup listener disables this item when there is none or
              // the id is empty.
              int index = iv.jList.getSelectedIndex();
              MyJLabel ml = (MyJLabel)iv.model.get(index);
              // Id stored as both key and value, matching load_nglist and save_nglist; the repaint
              // lets the renderer show the change.
              dcs.nghash.put(ml.id, ml.id);
              jList.repaint();
              String msg = ml.id + "\r\nをNGに登録しました";
              JOptionPane.showMessageDialog(null,msg);
          }
      });
     
      jMenuItem1.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
              ImgViewer iv = ImgViewer.this;
              int index = iv.jList.getSelectedIndex();
              MyJLabel ml = (MyJLabel)iv.model.get(index);
              dcs.nghash.remove(ml.id);
              jList.repaint();
              String msg = ml.id + "\r\nのNGを解除しました";
              JOptionPane.showMessageDialog(null,msg);
          }
      });
      
      jPopupMenu.addPopupMenuListener(new PopupMenuListener(){
        @Override
          public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
              ImgViewer iv = ImgViewer.this;
              // The popup may come with the press, before mousePressed, so the row under the pointer is selected here.
              Point p = iv.jList.getMousePosition();
              if(p != null){
                iv.jList.setSelectedIndex(iv.jList.locationToIndex(p));
              }
              int index = iv.jList.getSelectedIndex();
              // An empty model or index -1 gives no label, which disables both items below.
              MyJLabel ml = (iv.model.size() > 0 && index > -1) ? (MyJLabel)iv.model.get(index) : null;
            //既に受信した物
            if(ml != null && !ml.id.equals("")){
                if(iv.dcs.nghash.containsKey(ml.id)){
                  jMenuItem.setEnabled(false);
                  jMenuItem1.setEnabled(true);
                }else{
                  jMenuItem.setEnabled(true);
                  jMenuItem1.setEnabled(false);
                }
            }else{
              jMenuItem.setEnabled(false);
              jMenuItem1.setEnabled(false);
            }
          }
        @Override
          public void popupMenuCanceled(PopupMenuEvent e) {
          }
        @Override
          public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
          }
      });
    }

    //イメージリストに追加する
    MyJLabel addImage2(String file,String txt,String id){
        MyJLabel ml = new MyJLabel(file,txt,id);
        ml.baseColor = baseColor;
        ml.selectColor = selectColor;
        ml.iv = this;
        model.add(0, ml);
        // Past the limit, the oldest row at the end is dropped after its icon is cleared: with a
        // limit of 3 and 3 rows, a fourth makes 4 > 3, so index 3 is removed and 3 rows remain.
        if(model.size() > Setting.getint("receive_hostory_num")){
          int index = model.size() - 1;
          MyJLabel rml = (MyJLabel)model.get(index);
          rml.setIcon(null);
          model.remove(index);
        }
        return ml;
    }

    void setColor(Color f,Color b){
        baseColor = f;
        selectColor = b;
    }
}
