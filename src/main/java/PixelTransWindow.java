/*
 * Shows an image in a separate undecorated, always-on-top frame whose window opacity can be
 * lowered and faded in. The constructors run init, which builds that inner frame on the first
 * translucency-capable screen configuration and attaches the listeners. setImageIcon then sizes,
 * fills and positions it from Setting values. The image and listeners live on the frame field, and
 * dispose releases the image buffer and that frame before disposing itself.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class PixelTransWindow extends JFrame{
	private static final long serialVersionUID = 1L;
	PixelTransWindow sw=null;
	BufferedImage tmpimage;
	JFrame frame;
	JLabel label;
	Color labelColor=new Color(32,52,255);

	public static void main(String[] args) {
		new PixelTransWindow();
	}

	public void dispose(){
		//リソースの解放
		try{
			if(sw.tmpimage!=null){sw.tmpimage.flush();}
		}catch(Exception e){}
		//表示用のフレームを破棄
		try{
			if(frame!=null){frame.dispose();}
		}catch(Exception e){}
		super.dispose();
	}

	/**
	 * 他のWindow等を参照せず、独立したWindowを構築します
	 */
	public PixelTransWindow(){
		init(true);
	}


	/**
	 * 単純な画像表示用のWindowを構築します
	 * @param control Window自体のControlをするならtrueを指定します
	 */
	public PixelTransWindow(Boolean control){
		init(control);
	}


	private void init(Boolean control){
		sw=this;
		// Any exception during setup is swallowed, which leaves later fields such as frame null.
		try {
			label = new JLabel();

			frame = new JFrame(findPreferredGC());
			frame.setUndecorated(true);
			// Starts far off to the left so the frame does not flash on screen before
			// setImageIcon positions it.
			frame.setLocation(-2480, 0);

			frame.setAlwaysOnTop(true);
			frame.setVisible(true);
			frame.getRootPane().setOpaque(true);
			frame.getRootPane().setBackground(new Color(0, 0, 0, 0));

			frame.getContentPane().setLayout(new FlowLayout());
			frame.getContentPane().add(label);
			// With control, a double-click listener is added as well. Without it, releasing the
			// mouse stores the frame position as window_x and window_y, in memory only until
			// Setting.save runs.
			if(control){
				DragWindowListener dl = new DragWindowListener(frame,label);
				DoubleClickWindowListener dl2 = new DoubleClickWindowListener(frame,label);
				frame.addMouseListener(dl);
				frame.addMouseListener(dl2);
				frame.addMouseMotionListener(dl);
				frame.addMouseMotionListener(dl2);
			}else{
				DragWindowListener dl = new DragWindowListener(frame, label);
				frame.addMouseListener(dl);
				frame.addMouseMotionListener(dl);
				frame.addMouseListener(new MouseAdapter(){
					public void mouseReleased(MouseEvent me){
						Setting.set("window_x", String.valueOf(frame.getX()));
						Setting.set("window_y", String.valueOf(frame.getY()));
					}
				});
			}
		} catch (Exception e) {}
	}



	/**
	 * Returns the first configuration, across all screens, that supports translucency, or null
	 * when none does.
	 */
	private static GraphicsConfiguration findPreferredGC() {
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		for (GraphicsDevice d : env.getScreenDevices())
		for (GraphicsConfiguration gc : d.getConfigurations())
		if (AWTUtilities.isTranslucencyCapable(gc)) {
			return gc;
		}
		return null;
	}



	/**
	 * 指定したURLから画像を読み込みます
	 *
	 * @param url
	 *            画像に対するURL
	 * @return 読み込んだ画像
	 */
	public static Image loadImage(String url) {
		// A malformed URL is also an IOException, so it comes back wrapped in a RuntimeException;
		// ImageIO.read gives null when no reader fits.
		try {
			// 画像を読み込む
			return ImageIO.read(new URL(url));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Size and position come from Setting.
	 */
	void setImageIcon(ImageIcon image,boolean smooth){
		int x=Setting.getint("window_x");
		int y=Setting.getint("window_y");
		int wwidth=Setting.getint("window_width");
		int wheight=Setting.getint("window_height");
		frame.setSize(wwidth,wheight);


		if(tmpimage!=null){tmpimage.flush();}

		// Copies the icon into an ARGB buffer so it can be scaled and drawn on; an icon with zero
		// width or height makes this constructor throw.
		tmpimage = new BufferedImage(image.getIconWidth(), image.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = tmpimage.createGraphics();
		g.drawImage(image.getImage(), 0, 0, null);


//		画像サイズが設定サイズと異なる場合サイズを変更

		tmpimage=BufferedImageIO.scaleImage(tmpimage, wwidth, wheight);
		Graphics2D g2d = tmpimage.createGraphics();
		g2d.drawImage(tmpimage, 0, 0, this);
		drawLabel(g2d);
		label.setIcon(new ImageIcon(tmpimage));

		float alpha;
		try{
			// A missing key yields the default 0.7, an unparsable value also ends as 0.7, and rf
			// clamps the result into 0..1.
			alpha=Float.parseFloat(Setting.get("alpha"));
			alpha=rf(alpha,1f);
		}catch(Exception e){
			alpha=0.7f;
		}

		AWTUtilities.setWindowOpaque(frame, false);
		frame.setVisible(true);

//		最初は透明を設定し、徐々にalphaをあげる
		if(alpha<1)AWTUtilities.setWindowOpacity(frame, 0);
		frame.setLocation(x, y);
		if(smooth){
			// Five steps of alpha/5 with 100 ms sleeps, then alpha itself: about half a second
			// for alpha 0.7, blocking the calling thread.
			for(float i=0;i<alpha;i+=alpha/5){
				AWTUtilities.setWindowOpacity(frame, i);
				try{
					Thread.sleep(100);
				}catch(Exception e){}
			}
		}
		// Sets the final value, since the loop's float steps stop short of alpha.
		AWTUtilities.setWindowOpacity(frame, alpha);
	}


	/**
	 * Clamps into 0..1 when max is 1: 1.5 gives 1, -0.2 gives 0, and 0.4 stays.
	 */
	float rf(float f,float max){
		float rf=0;
		if(f>=0&&f<=1){
			rf=f;
		}else{
			if(f<0){
				rf=0;
			}
			if(f>max){
				rf=max;
			}
		}
		return rf;
	}


	void drawBackGround(Graphics2D g2d,BufferedImage img){
		g2d.setBackground(new Color(255, 255, 255, 0));
		g2d.clearRect(0, 0, getWidth(), getHeight());
		if(img!=null)g2d.drawImage(img, 0, 0, this);
	}


	/**
	 * Paints the fixed 52×14 tag in the top-left corner: a blue box with white text on baseline
	 * 11.
	 */
	void drawLabel(Graphics2D g2d){
		g2d.setColor(labelColor);
		g2d.fillRect(0, 0, 52, 14);
		g2d.setColor(Color.WHITE);
		g2d.drawString("drawcast",0,11);
	}

}
