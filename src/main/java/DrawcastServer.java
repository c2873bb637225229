/*
 * Runs a desktop window that lists received drawings and shows them in a separate image window.
 * ini loads settings, creates the save directory, builds the viewer and its controls, loads the NG
 * id list and starts a thread that adds existing .png files from the load directory to the list.
 * run starts a Whileget receiver whose server field points back here, and receiveimg turns an
 * image URL into PNG bytes for a DataReceive working with the viewer and this server. nghash is
 * shared with ImgViewer's popup menu. Closing the viewer saves window geometry, settings and the
 * NG list, then exits the process.
 */
import com.sun.awt.AWTUtilities;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class DrawcastServer extends MultiThreadServer{
    /**
     * Viewer built by imgviewer_ini; the loader thread, log and receiveimg all reach the list and
     * log area through it.
     */
    ImgViewer iv = null;
    /**
     * Current receiver thread; the toggle button replaces it when the channel name in the text
     * field changes.
     */
    Whileget wget = null;
    /**
     * Window that shows received images; it is created at the end of imgviewer_ini, after the
     * listeners, so the slider listener has to check it for null.
     */
    PixelTransWindow sw = null;
    /**
     * Accumulated log text, each entry ending in CRLF; the whole string is pushed to the log area
     * on every call to log.
     */
    String log = "";
    Clip soundClip = null;
    /**
     * Monitor held by setLocationShapeWindow while it repaints the image window, so repeated
     * button presses run their repaints one after another.
     */
    Object lock = new Object();
    /**
     * Key and value are the same id, so the map works as a set; ImgViewer's menu items add and
     * remove entries.
     */
    HashMap<String,String> nghash = new HashMap<String,String>();//NGユーザ
    /**
     * Maps a time value, as a string, to the clock milliseconds recorded the first time that value
     * was seen.
     */
    HashMap<String,String> timehash = new HashMap<String,String>();//タイムハッシュ

    //イニシャライズ
    void ini(){
        // Settings come first because every later step reads them.
        Setting.load();
        directory_ini();
        imgviewer_ini();
        load_nglist();//NGリストのロード
        // directory_ini ends the process when the directory can't be made, so reaching this point
        // means it succeeded.
        port = Setting.getint("port");
        error = false;

        // The loader thread starts itself in its constructor.
        if(!error){
          new load_directory_image();
        }
    }

    //NGリストのロード
    void load_nglist(){
        // With no list file, nghash stays empty.
        File f = new File(Conf.ngfile);
        if(!f.isFile()){
            return;
        }
        String txt = TextIO.read("file:"+Conf.ngfile);
        // Split on CRLF to match what save_nglist writes; any line whose length isn't 32, such as
        // a blank line, is dropped, and a file using only LF becomes one long line that is dropped
        // too.
        String[] ngids = txt.split("\r\n");
        for(int i = 0; i < ngids.length ; i++){
            if(ngids[i].length() == 32){
                nghash.put(ngids[i], ngids[i]);
            }
        }
    }

    //NGリストの保存
    void save_nglist(){
        // Writes each id followed by CRLF in the map's iteration order; an empty map writes an
        // empty string.
        StringBuffer sb = new StringBuffer();
        Iterator<String> key = nghash.keySet().iterator();
        while(key.hasNext()){
            sb.append(nghash.get(key.next())).append("\r\n");
        }
        TextIO.write(sb.toString(), Conf.ngfile);
    }

    //ディレクトリの画像の読み込みスレッド
    class load_directory_image extends Thread{
        load_directory_image(){
            this.start();
        }

        public void run(){
            // The path is joined directly with each file name below to form the image path.
            String path = Dir.addsl(Setting.get("loaddir"));
            if(path == null || path.equals("")){
                return;
            }
            File dir = new File(path);
            if(!dir.isDirectory()){
                return;
            }
            // Each file goes in at index 0 of the list, so the last one listed ends up on top.
            File[] files = dir.listFiles();
            for(int i = 0; i < files.length; i++){
                File file = files[i];
                String imgfile = path + file.getName();
                // True only when the name ends with ".png". The check is case-sensitive, so ".PNG"
                // is skipped.
                if(file.getName().endsWith(".png")){
                    // Added on the Swing event thread, which lays out and paints the list.
                    try{
                        // invokeAndWait blocks this thread until the row is added; a failure for
                        // one file is printed and the loop moves on to the next.
                        SwingUtilities.invokeAndWait(new Runnable(){
                            public void run(){
                                // Empty text and id mark these rows as loaded from disk:
                                // ImgViewer's popup disables both NG items for an empty id.
                                MyJLabel ml = iv.addImage2(imgfile, "", "");
                                ml.setColor(new Color(202,201,202),new Color(202,201,202));
                            }
                        });
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //イメージビューアーIni
    void imgviewer_ini(){
        // dcs must be set before the popup menu is used, since its handlers read dcs.nghash.
        iv = new ImgViewer();
        iv.dcs = this;
        iv.addWindowListener(new WindowAdapter() {
            // Saves everything, then ends the whole process rather than just closing this window.
            public void windowClosing(WindowEvent e) {
                //終了直前
                //ウィンドウ位置とサイズを保存
                int x = iv.getX();
                int y = iv.getY();
                Setting.set("server_x",String.valueOf(x));
                Setting.set("server_y",String.valueOf(y));
                Setting.set("server_width", String.valueOf(iv.getWidth()));
                Setting.set("server_height", String.valueOf(iv.getHeight()));

                //その他の設定データーを保存
                Setting.set("thumbwidth", Setting.get("thumbwidth"));
                Setting.set("thumbheight", Setting.get("thumbheight"));
                Setting.set("window_width", Setting.get("window_width"));
                Setting.set("window_height", Setting.get("window_height"));
                Setting.set("display_time", Setting.get("display_time"));
                Setting.set("displayback_time", Setting.get("displayback_time"));
                Setting.set("alpha", Setting.get("alpha"));
                Setting.set("nglevel", Setting.get("nglevel"));
                Setting.set("ch_name", Setting.get("ch_name"));
                Setting.set("window_x", String.valueOf(sw.frame.getX()));
                Setting.set("window_y", String.valueOf(sw.frame.getY()));
                Setting.save();
                //NGリストの保存
                save_nglist();
                System.exit(0);
            }
        });

        // Only nglevel 2 checks the box; the listener below writes back 2 when checked and 1
        // otherwise.
        if(Setting.getint("nglevel") == 2){
            iv.jCheckBox.setSelected(true);
        }
        iv.jCheckBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if(iv.jCheckBox.isSelected()){
                    Setting.set("nglevel","2");
                }else{
                    Setting.set("nglevel","1");
                }
            }
        });

        // Selected shows the jPanel6 card; deselecting shows jPanel27, restarts the receiver if
        // the name changed, and resets the image window to an unpainted image at full opacity.
        iv.jToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CardLayout layout = (CardLayout) iv.jCardPanel.getLayout();
                if(iv.jToggleButton.isSelected()){
                    layout.show(iv.jCardPanel, iv.jPanel6.getName());
                }else{
                    layout.show(iv.jCardPanel, iv.jPanel27.getName());
                    //ゲームIDが変更されたかどうか
                    if(!Setting.get("ch_name").equals(iv.jTextField.getText())){
                        //一度受信を切って再設定する
                        wget.loop = false;
                        wget.interrupt();
                        // Saved before the new Whileget is created, so the new receiver starts
                        // with the new name in Setting.
                        Setting.set("ch_name", iv.jTextField.getText());   
                        wget = new Whileget();
                        wget.server = DrawcastServer.this;
                        wget.start();
                    }
                    ImageIcon icon = getEmptyImageIcon();
                    sw.setImageIcon(icon,false);
                    AWTUtilities.setWindowOpacity(sw.frame, 1f);
                }
            }
        });
        
        //受信窓位置調整ボタン
        iv.jButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Runs on its own thread, which takes lock while painting the window white.
              new setLocationShapeWindow();
            }
        });

        //受信窓サイズ調整ボタン
        iv.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Each preset saves its width and height and shows a white image of that size.
              setSizeShapeWindow(320,240);
            }
        });
        iv.jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setSizeShapeWindow(640,480);
            }
        });
        iv.jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setSizeShapeWindow(800,600);
            }
        });
        iv.jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setSizeShapeWindow(1280,960);
            }
        });

        //透明度スライダー
        iv.jSlider.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
            // Slider value over 100, with a floor of 0.3: 25 gives 0.25, raised to 0.3 and stored
            // as "0.3"; 57 gives 0.57, stored as "0.6".
            float f = (float)iv.jSlider.getValue()/100;
            if(f < 0.3){f = 0.3f;}
            String alpha = String.format("%.1f",f);
            Setting.set("alpha", alpha);
            // The listener can fire from the setValue call below, which runs before sw is created,
            // hence the null checks.
            if(sw != null){
                if(sw.frame != null){
                    // Opacity is applied only below 1; at 1.0 the value is saved but the window's
                    // opacity is left as it was.
                    if(f < 1){
                        AWTUtilities.setWindowOpacity(sw.frame, f);
                    }
                }
            }
          }
        });
        // A stored alpha of 0.6 sets the slider to 60; any change event from this call finds sw
        // still null.
        iv.jSlider.setValue((int)(Setting.getfloat("alpha")*100));

        //ゲームID入力
        iv.jTextField.setText(Setting.get("ch_name"));

        //エデットローダー
        iv.jLoaderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              openLoader();
            }
        });

        //イメージビューアの位置とサイズをセット
        int x = Setting.getint("server_x");
        int y = Setting.getint("server_y");
        int width = Setting.getint("server_width");
        int height = Setting.getint("server_height");
        // Restores the viewer geometry saved when the window was last closed.
        iv.setSize(width, height);
        iv.setLocation(x, y);
        iv.setVisible(true);//ビジブルにします
        iv.setAlwaysOnTop(true);

        //アニメーションウィンドウIni
        sw = new PixelTransWindow(false);
        ImageIcon icon = getEmptyImageIcon();
        sw.setImageIcon(icon,false);
        AWTUtilities.setWindowOpacity(sw.frame, 1f);
    }

    //receiveimg
    //URLの画像を読み込んで受信処理に渡す
    void receiveimg(String url,String md5){
        try {
            // Downloads and decodes the image, re-encodes it as PNG bytes and hands them with md5
            // to a new DataReceive; any exception is printed and that image is skipped.
            BufferedImage image = ImageIO.read(new URL(url));
            byte[] data = BufferedImageIO.image2byte(image,"png");
            //ここからメインの処理
            DataReceive c = new DataReceive();
            c.iv = iv;
            c.server = this;
            c.md5 = md5;
            c.received(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ユーザーページを開く
    void openLoader(){
        try {
            // id is the MD5 of the raw text and name the URL-encoded text; both go as query
            // parameters on baseurl plus samne.php, the same URL HyperlinkHandler builds, and open
            // in the default browser.
            String txt = iv.jTextField.getText();
            String id = Digest.getMD5UTF8(txt);
            String name = URLEncoder.encode(txt,"UTF-8");
            URL url = new URL(Setting.get("baseurl")+"samne.php?id="+id+"&name="+name);
            Desktop dp = Desktop.getDesktop();
            dp.browse(url.toURI());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //シェイプウィンドウのサイズ設定
    void setSizeShapeWindow(int w,int h){
        // Saved first because getWhiteImageIcon reads the size back from Setting.
        Setting.set("window_width", ""+w);
        Setting.set("window_height", ""+h);
        if(sw != null){
            ImageIcon icon = getWhiteImageIcon();
            sw.setImageIcon(icon,false);
        }
    }

    //透明アイコンをえる
    ImageIcon getEmptyImageIcon(){
          // Image of the saved window size from BufferedImageIO.newImage, used without drawing on
          // it.
          ImageIcon icon = new ImageIcon();
          int x = Setting.getint("window_width");
          int y = Setting.getint("window_height");
          BufferedImage image = BufferedImageIO.newImage(x, y);
          icon.setImage(image);
          return icon;
    }

    //白いアイコンをえる
    ImageIcon getWhiteImageIcon(){
          ImageIcon icon = new ImageIcon();
          int x = Setting.getint("window_width");
          int y = Setting.getint("window_height");
          BufferedImage image = BufferedImageIO.newImage(x, y);
          // Fills the whole image with the Graphics default color.
          Graphics2D g2 = (Graphics2D) image.getGraphics();
          g2.fillRect(0, 0, image.getWidth(), image.getHeight());
          icon.setImage(image);
          return icon;
    }

    //透明ウィンドウの位置調整
    class setLocationShapeWindow extends Thread{
        /**
         * Thread that starts itself in its constructor.
         */
        setLocationShapeWindow(){
            this.start();
        }
        
        public void run(){
            synchronized(lock){
                ImageIcon icon = getWhiteImageIcon();
                sw.setImageIcon(icon,false);
            }
        }
    }

    //もし以下のディレクトリがなければ作る
    void directory_ini(){
        // On failure error() shows a dialog and exits, so the process never runs with a missing
        // save directory.
        boolean fg = Dir.mkdir(Setting.get("savedir"));
        if(fg){
            log("データ保存ディレクトリ:"+ Setting.get("savedir"));
        }else{
            error = true;
            error("ディレクトリ:"+ Setting.get("savedir") + "を作成できません");
        }
    }

    //ログ出力
    void log(String s){
        // An empty string adds nothing but still refreshes the area; ini calls directory_ini
        // before imgviewer_ini, so early messages only accumulate and appear on the next call once
        // iv exists.
        if(!s.equals("")){
            log += s + "\r\n";
        }
        if(iv != null){
            iv.jLogArea.setText(log);
        }
    }

    //メッセージ表示
    void error(String s){
        // The dialog blocks until dismissed, then the whole process exits.
        JOptionPane.showMessageDialog(null,s);
        System.exit(0);
    }

    //タイムハッシュからミリ秒を取得する
    long getTimeHashMap(long time){
        // The first call for a time value records the current clock and later calls return that
        // same record: a call with 5 at clock 1000 returns 1000, and a second call with 5 at clock
        // 3000 still returns 1000. Entries are never removed.
        long rtime = 0;
        if(timehash.containsKey(String.valueOf(time))){
            //すでにキャッシュが存在する場合
            rtime = Long.parseLong(timehash.get(String.valueOf(time)));
        }else{
            //新規にキャッシュを作る時
            long newtime = System.currentTimeMillis();
            timehash.put(String.valueOf(time), String.valueOf(newtime));
            rtime = newtime;
        }
        return rtime;
    }

    //スレッドをスタートする
    void startThread(Socket socket){
        // One thread per socket; the server is passed in the constructor and also set on the
        // field.
        DrawCastServerThread t = new DrawCastServerThread(this,socket);
        t.server = this;
        t.start();
    }

    public void run() {
        wget = new Whileget();
        wget.server = this;
        wget.start();
    }

    public static void main(String[] argv){
        // ini has to run before start, because it sets port from the settings.
        DrawcastServer dcs = new DrawcastServer();
        dcs.ini();
        dcs.start();
    }
}
