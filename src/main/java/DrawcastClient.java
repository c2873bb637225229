/*
 * A Swing drawing client that runs either as an applet through init or as a standalone frame
 * through main, and both paths end in ini. ini loads the IP and port into their fields, prepares
 * the canvas, background and thumbnail list, and wires the sliders, buttons, radio buttons and the
 * text-entry frame to the canvas fields. Sliders run from 0 to 100 and are scaled onto canvas
 * colour and alpha (0–255) and stroke size (1–36). The size slider and the size text field keep
 * each other in sync by detaching each other's listener while they write. The send button starts a
 * background thread that posts the PNG image and the encoded rectangle list under an MD5 id built
 * from the name field, guarded by a shared sending flag.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DrawcastClient extends DrawcastClientVe {
	private static final long serialVersionUID = 1L;
	ShapeWindow sw=null;
	ImgViewerApplet iva=null;
	textFrame textframe = null;
	/**
	 * Set and cleared only inside blocks synchronized on this client, so one send runs at a time.
	 */
	boolean sending=false;
	/**
	 * main sets this to false before ini, which switches the background base URL to file:./ and
	 * skips reading the name parameter.
	 */
	boolean isApplet=true;
	boolean debug=false;

	/**
	 * Registered only by main, so the IP and port fields are written to Setting and saved on exit
	 * only in standalone mode.
	 */
	class MyWindowAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent e){
            //window終了時の処理
        	Setting.set("ip",jSendIPField.getText());
        	Setting.set("port",jSendPortField.getText());
        	
        	Setting.save();
            System.exit(0);
        }
    }
    
	public static void main(String[] args) {
		DrawcastClient tapp=new DrawcastClient();
		tapp.isApplet=false;
		// Must run before ini, which reads ip and port back from Setting into the text fields.
		Setting.load();
		JFrame f=new JFrame("drawcastClient");
		f.setSize(840,666);
		f.setLocation(100, 100);
		f.addWindowListener(tapp.new MyWindowAdapter());
		f.setContentPane(tapp.getJContentPane());
		f.requestFocusInWindow();
		f.setVisible(true);
		
		
		tapp.ini();
	}
	
    public void init() {
		this.setSize(840,666);
		this.setContentPane(this.getJContentPane());
		this.requestFocusInWindow();
		this.setVisible(true);
		// Writes fixed ip and port values into Setting so ini puts them into the fields; the
		// applet path never calls Setting.load.
		Setting.set("ip","203.0.113.10");
		Setting.set("port","5555");
		ini();
    }
    
	void ini(){
		String ip=Setting.get("ip");
		String port=Setting.get("port");
		jSendIPField.setText(ip);
		jSendPortField.setText(port);
		
		// These buttons sit outside the visible area; their actions are bound to the A and D
		// mnemonics set below.
		jButton3.setLocation(-100,-100);
		jButton4.setLocation(-100,-100);
		
		// The back-reference is set before canvasPanel.ini, and the panel stays hidden until all
		// listeners and initial values are applied.
		canvasPanel.canvasapp=this;
		canvasPanel.setVisible(false);
		
		canvasPanel.ini();
        
        canvasPanel.new save_history_thread(canvasPanel.drawimg,canvasPanel.rectarray);
		
		BufferedImage oimg=BufferedImageIO.imgIn(getBackgroundImageURL());
		// The background is scaled to the panel's current size; the second image is drawn at the
		// origin of the drawing layer itself.
		oimg=BufferedImageIO.scaleImage(oimg, canvasPanel.getWidth(), canvasPanel.getHeight());
        canvasPanel.setBackGroundImage(oimg);
        BufferedImage rimg=BufferedImageIO.imgIn(Setting.get("baseurl")+"un.png");
		canvasPanel.drawimg.getGraphics().drawImage(rimg, 0, 0, null);
		
        iva=new ImgViewerApplet();
		iva.jContentPane.setOpaque(false);
		jScrollPane.setViewportView(iva.jList);
        jImgViewPanel.repaint();
        
        ChangeListener listener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	ChangeColor();
            }
        };
        jSliderRed.addChangeListener(listener);
        jSliderGreen.addChangeListener(listener);
        jSliderBlue.addChangeListener(listener);
        jSizeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	ChangeSize();
            }
        });
        jTextField.addCaretListener(new CaretListener(){
			@Override
			public void caretUpdate(CaretEvent arg0) {
				ChangeInputSize();
			}
        });
        jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Steps down by 5 only while the value is above 4, so it never goes below 0; for
				// example 7 becomes 2, and 4 is left alone.
				if(jSizeSlider.getValue()>4){
					jSizeSlider.setValue(jSizeSlider.getValue()-5);
					ChangeSize();
				}
            }
        });
        jButton3.setMnemonic(KeyEvent.VK_A);
        jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Steps up by 5 only while below 96, so it never passes 100; 95 becomes 100.
				if(jSizeSlider.getValue()<96){
					jSizeSlider.setValue(jSizeSlider.getValue()+5);
					ChangeSize();
				}
            }
        });
        jButton4.setMnemonic(KeyEvent.VK_D);
        jAlphaSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	ChangeAlpha();
            }
        });
        jButton.addMouseListener(new MouseAdapter() {
    		public void mousePressed(MouseEvent e){
    			// Each press makes a new thread whose constructor starts it; sendThread itself
    			// drops presses made while a send is in progress.
    			new sendThread(DrawcastClient.this);
    		}
        });
		jCheckBox.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// A checked box turns history recording off on the canvas.
				if(jCheckBox.isSelected()){
					canvasPanel.historiable=false;
				}else{
					canvasPanel.historiable=true;
				}
			}
		});
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				history_back();
            }
        });
		jButton2.setMnemonic(KeyEvent.VK_V);

		jButton1.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent arg0) {
				canvasPanel.erase();
			}
		});
		jButton5.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {
				openTextFrame();
			}
        });
		ActionListener radiolistener=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	radioStateChange();
            }
        };
        jRadioButton.addActionListener(radiolistener);
        jRadioButton1.addActionListener(radiolistener);
        jRadioButton.setMnemonic(KeyEvent.VK_W);
        jRadioButton1.setMnemonic(KeyEvent.VK_S);
        jRadioButton.setSelected(true);
        ButtonGroup group = new ButtonGroup();
        group.add(jRadioButton);
        group.add(jRadioButton1);

		// Applies the initial slider and radio states to the canvas before it is shown, since the
		// listeners fire only on later changes.
		ChangeColor();
		ChangeAlpha();
		ChangeSize();
		radioStateChange();
		
		canvasPanel.setVisible(true);
		canvasPanel.paint(canvasPanel.getGraphics());
		
		new HyperlinkHandler(jTextField1,jEditorPane);
		if(isApplet==true){
			jTextField1.setText(this.getParameter("name"));
		}
	}
	
	/**
	 * The frame is made once and reused; later calls only show it again.
	 */
	void openTextFrame(){
		if(textframe==null){
			textframe=new textFrame(this);
			textframe.ini();
			textframe.setLocation(canvasPanel.getLocation());
			// ca is already set by the constructor; ini runs earlier and needs textframe assigned,
			// which the line above does.
			textframe.ca=DrawcastClient.this;
			jDesktopPane.add(textframe);
		}
		textframe.setVisible(true);
	}

	void closeTextFrame(){
		if(textframe!=null && textframe.isVisible()){
			textframe.setVisible(false);
		}
	}

	class textFrame extends TextFrameVe{
		DrawcastClient ca=null;
		DefaultComboBoxModel fontmodel;
		private static final long serialVersionUID = 1L;
		textFrame(DrawcastClient capp){
			ca=capp;
		}
		/**
		 * Reaches its own components through ca.textframe, so it must be called only after the
		 * client's textframe field holds this instance.
		 */
		void ini(){
			ca.textframe.jButton.addMouseListener(new MouseAdapter(){
	    		public void mouseClicked(MouseEvent arg0){
	    			canvasPanel.fontName=(String)ca.textframe.fontmodel.getSelectedItem();
	       			// Draws at the internal frame's own x and y inside the desktop pane, then
	       			// hides the frame.
	       			canvasPanel.drawText(jTextField.getText(),getX(),getY());
	    			closeTextFrame();
	    		}
    		});
			ca.textframe.jButton1.addMouseListener(new MouseAdapter(){
	    		public void mouseClicked(MouseEvent arg0){
	    			closeTextFrame();
	    		}
    		});
			ca.textframe.jTextField.addKeyListener(new KeyAdapter(){
    			public void keyReleased(KeyEvent arg0){
    				refresh();
    			}
			});
			ca.textframe.jComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e) {
    				refresh();
				}
			});
			String[] combodata={"Serif","Default","Monospaced"};
			fontmodel=new DefaultComboBoxModel(combodata);
			DrawcastClient.this.textframe.jComboBox.setModel(fontmodel);
		}
		/**
		 * Copies the canvas colour, stroke and alpha plus the typed text and chosen font into the
		 * preview panel, then repaints it.
		 */
		void refresh(){
			TextPreviewPanel p=(TextPreviewPanel)(ca.textframe.jPanel12);
			p.color=ca.canvasPanel.fColor;
			p.fStroke=ca.canvasPanel.fStroke;
			p.txt=ca.textframe.jTextField.getText();
			p.beta=ca.canvasPanel.fBeta;
			p.font=(String)ca.textframe.fontmodel.getSelectedItem();
			p.repaint();
		}
	}

	
	
	
	/**
	 * Index 0 of each history list is the newest entry, and the two lists are popped together. If
	 * a stroke is in progress, its entry is dropped first so the step before it is restored.
	 * Example: three entries with drawing true leaves one entry after the call. The pending draw
	 * settings are reset in every case so the next stroke starts fresh.
	 */
	void history_back() {
		CanvasPanel cp=canvasPanel;
		if(cp.history_rectarray.size()>0 && cp.history_byteimgarray.size()>0 && cp.drawing == true){	//描画中の話は捨てる
			cp.history_rectarray.remove(0);
			cp.history_byteimgarray.remove(0);
			}
		if(cp.history_byteimgarray.size()>0 && cp.history_rectarray.size()>0){
			BufferedImage tmpimg=cp.drawimg;
			try{
				byte[] byteimg=cp.history_byteimgarray.get(0);
				BufferedImage image=BufferedImageIO.byte2image(byteimg);
				cp.history_byteimgarray.remove(0);
				cp.drawimg=image;
				ArrayList<Rectangle> list=cp.history_rectarray.get(0);
				cp.history_rectarray.remove(0);
				cp.rectarray=list;
				if(tmpimg!=null){
					tmpimg.flush();
				}
			}catch(Exception e){
				// On a decode failure the old image stays in place.
				cp.drawimg=tmpimg;
				e.printStackTrace();
			}
			// drawimg may now be a new image, so the Graphics2D used for drawing is recreated from
			// it.
			cp.drawg2d=cp.drawimg.createGraphics();
			cp.repaint();
		}
		cp.drawColor=null;
		cp.drawStroke=-1;
		cp.drawMode=-1;
		cp.drawBeta=-1;
		cp.drawing=false;
	}
	
	class sendThread extends Thread{
		DrawcastClient dc=null;
		sendThread(DrawcastClient c){
			dc=c;
			start();
		}
		/**
		 * The check-and-set of sending is atomic, so concurrent presses return at once. The flag
		 * is released only after a 5 second pause, so presses during that pause are also ignored.
		 */
		public void run(){
			synchronized(DrawcastClient.this){
				if(sending){
					return;
				}
				sending=true;
			}
			try{
				jLabel9.setText("送信中・・・");
				//IDの作成
				String ID=Digest.getMD5UTF8(dc.jTextField1.getText());
				//色の座標リストのバイト表現
			    byte[] RectStringByteArray=ShapeWindow.rectListEncode(canvasPanel.rectarray).getBytes();
				//画像のバイト表現
			    byte[] ImageByteArray=BufferedImageIO.image2byte(canvasPanel.drawimg, "png");
				//ポスト
				HttpIO http=new HttpIO();
			    http.post(ID, ImageByteArray, RectStringByteArray);
			    //共通ボードのアップデート
			    new HttpGet(Setting.get("baseurl")+"samne.php?id="+ID+"&time="+System.currentTimeMillis());
			    jLabel9.setText("送信完了");
			    // The image that was just sent is added to the thumbnail list.
			    iva.addImage(canvasPanel.drawimg);	//画像移動
			}catch(Exception ex) {
				ex.printStackTrace();
				jLabel9.setText("送信失敗");
			}
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			synchronized(DrawcastClient.this){
				sending=false;
				jLabel9.setText("");
			}
		}
	}
	
	/**
	 * Sends one message made of the time as an 8-byte big-endian long followed by the raw data;
	 * for example, 100 data bytes give a 108-byte message. A non-numeric port field throws
	 * NumberFormatException to the caller.
	 */
	void send_format_data(long time,byte[] data) throws Exception{
		int port=Integer.valueOf(jSendPortField.getText());
		String ip=jSendIPField.getText();

		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		DataOutputStream out=new DataOutputStream(baos);
		out.writeLong(time);
		out.write(data);
		out.flush();
		SocketClient sc=new SocketClient(ip,port);
		sc.send(baos.toByteArray());
	}
	
	String getBackgroundImageURL(){
		try {
			URL baseDir;
			if(isApplet){
				baseDir=this.getCodeBase();
			}else{
				baseDir=new URL("file:./");
			}
			// The bgimage setting is appended to the applet code base, or to file:./ relative to
			// the working directory; an empty string is returned if the URL is malformed.
			return baseDir+Setting.get("bgimage");	
		}catch(MalformedURLException e){
			e.printStackTrace();
		}
		return "";
	}
	
    void spuit(int c){
		java.awt.Color color=new java.awt.Color(c,true);
		int a=color.getAlpha();
		int r=color.getRed();
		int g=color.getGreen();
		int b=color.getBlue();
		a=a*100/255;
		// Integer scaling from 0–255 to the 0–100 slider range; for example 200 becomes 78.
		r=r*100/255;
		g=g*100/255;
		b=b*100/255;
		
		jSliderRed.setValue(r);
		jSliderGreen.setValue(g);
		jSliderBlue.setValue(b);
		ChangeColor();
		ChangeAlpha();
    }
    
	void radioStateChange(){
		CardLayout layout=(CardLayout)jCardPanel.getLayout();
		if(jRadioButton.isSelected()){
			// Mode 1 is the first radio button and mode 0 the second. Each mode restores its own
			// stored stroke onto the slider, which fires ChangeSize.
			canvasPanel.fMode=1;
			canvasPanel.spuit=false;
			layout.show(jCardPanel,jPanel2.getName());
			// The added 1 offsets truncation on the way back; pStroke 10 gives 11*100/36 = 30, and
			// ChangeSize turns 30 back into 10.
			jSizeSlider.setValue( (1+canvasPanel.pStroke)*100/36 );
		}
		if(jRadioButton1.isSelected()){
			canvasPanel.fMode=0;
			canvasPanel.spuit=false;
			layout.show(jCardPanel,jPanel3.getName());
			jSizeSlider.setValue( (1+canvasPanel.eStroke)*100/36 );
		}
	}
    
	void ChangeColor(){
		int r=jSliderRed.getValue();
		int g=jSliderGreen.getValue();
		int b=jSliderBlue.getValue();
		// Scales 0–100 to 0–255 with truncation; 50 becomes 127.
		r=(int)(r/100.0f*255.0f);
		g=(int)(g/100.0f*255.0f);
		b=(int)(b/100.0f*255.0f);
		//真っ黒にならないよう青を1にする
		if(r==0&&g==0&&b==0)b=1;
		canvasPanel.fColor=new Color(r, g, b,255);
		jStrokePanel.getParent().repaint();
		if(textframe!=null)textframe.refresh();
	}
	
	void ChangeAlpha(){
		int r=jAlphaSlider.getValue();
		// Same scaling as colour; the result is the canvas alpha in 0–255.
		r=(int)(r/100.0f*255.0f);
		canvasPanel.fBeta=r;
		jStrokePanel.getParent().repaint();
		if(textframe!=null)textframe.refresh();
	}
	
	void ChangeSize(){
		CaretListener cl[]=jTextField.getCaretListeners();
		// Detaches the first caret listener so the setText below does not call ChangeInputSize
		// back; it is re-added at the end.
		jTextField.removeCaretListener(cl[0]);
		// Maps 0–100 onto 0–36 with truncation; 50 gives 18, and 0 to 2 give 0, which is raised to
		// 1.
		canvasPanel.fStroke=(int)(jSizeSlider.getValue()/100.0f*36.0f);
		if(canvasPanel.fStroke==0)canvasPanel.fStroke=1;
		jTextField.setText( String.valueOf(canvasPanel.fStroke) );
		if(jRadioButton.isSelected()){
			canvasPanel.pStroke=canvasPanel.fStroke; 
		}else{
			canvasPanel.eStroke=canvasPanel.fStroke;
		}
		jStrokePanel.canvpane=canvasPanel;
		jStrokePanel.getParent().repaint();
		if(textframe!=null)textframe.refresh();
		jTextField.addCaretListener(cl[0]);
	}
	
	void ChangeInputSize(){
		ChangeListener cl[]=jSizeSlider.getChangeListeners();
		// Detaches the first slider listener so setValue below does not call ChangeSize back.
		jSizeSlider.removeChangeListener(cl[0]);
		int size=0;
		String str=jTextField.getText();
		if(str.equals("")==false){
			try{
				size=Integer.valueOf(jTextField.getText());
			}catch(Exception e){
				size=10;
			}
		}
		// Empty text gives 1, non-numeric text gives 10, and values of 0 or less or of 38 and
		// above become 10; for example "20" sets the slider to 55.
		if(size==0)size=1;
		if(size<=0||size>=38)size=10;
		canvasPanel.fStroke=size;
		jSizeSlider.setValue(size*100/36);
		jStrokePanel.canvpane=canvasPanel;
		jStrokePanel.getParent().repaint();
		if(textframe!=null)textframe.refresh();
		jSizeSlider.addChangeListener(cl[0]);
	}
	
}
