/*
 * Shows drawings in an always-on-top window cut to a non-rectangular shape with partial opacity.
 * setImageIconShape2 scales an image to the window_width and window_height settings, traces its
 * non-transparent pixels into the window shape and fades the window in. rectListDecode instead
 * replays stroke commands into area and the image cimg, which setImageShape then uses as shape and
 * content. paint only copies bimg, the buffer these methods fill with the picture and a 52×14 tag.
 * Dragging moves the window and stores its position, and a double-click disposes it.
 */
import com.sun.awt.AWTUtilities;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JWindow;

public class ShapeWindow extends JWindow{
	private static final long serialVersionUID = 1L;
	BufferedImage bimg=null;
	BufferedImage bimgcopy=null;
	BufferedImage cimg=null;
	ShapeWindow sw=null;
	boolean showprocess=false;
	/**
	 * Union of all stroked segments, set only by rectListDecode; setImageShape needs it, so
	 * decoding must run first.
	 */
	Area area;
	Color labelColor=new Color(32,52,255);

	public static void main(String[] args) {
		ShapeWindow sw=new ShapeWindow();
		String str="-600,255,0,0\r\n";
		str+="-700,12,0,0\r\n";
		str+="-800,1,0,0\r\n";
		str+="-777,255,0,0\r\n";
		str+="394,116,394,116\r\n";
		str+="394,116,323,163\r\n";
		str+="323,163,286,193\r\n";
		str+="-999,0,0,0\r\n";

		str+="194,116,194,116\r\n";
		str+="194,116,123,163\r\n";
		str+="123,163,186,193\r\n";
		str+="-999,0,0,0\r\n";

		ImageIcon ii=new ImageIcon();
		ii.setImage(BufferedImageIO.newImage(1280, 960));
		sw.setImageIconShape2(ii,true);

	}

	/**
	 * 透過PaintWindow
	 */
	public ShapeWindow(){
		DragWindowListener dl = new DragWindowListener(this);
		addMouseListener(dl);
		addMouseMotionListener(dl);
		try {
			int x = Setting.getint("window_x");
			int y = Setting.getint("window_y");
			setLocation(x, y);
			setAlwaysOnTop(true);
		}catch(Exception e){
		}
		sw=this;
	}




	/**
	 * ArrayList<Rectangle>型のリストを1要素1行のカンマ区切りのStringにエンコードして返す
	 * @param list
	 */
	static String rectListEncode(ArrayList<Rectangle> list) {
		// Each rectangle becomes x,y,width,height on its own CRLF-terminated line, the layout that
		// rectListDecode reads back.
		StringBuffer sb=new StringBuffer();
		int x1,y1,x2,y2;
		for(int i=0;i<list.size();i++){
			x1=list.get(i).x;
			y1=list.get(i).y;
			x2=list.get(i).width;
			y2=list.get(i).height;
			sb.append(x1).append(",").append(y1).append(",")
			.append(x2).append(",").append(y2).append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * String型の文字列をデコードしRectangleのリストに変換し返す
	 * @param str
	 */
	ArrayList<Rectangle> rectListDecode(String str) {
		ArrayList<Rectangle> list=new ArrayList<Rectangle>();
		// The window must already have a nonzero size, or these buffers cannot be created.
		BufferedImage b_image = new BufferedImage(this.getWidth(), this.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b_image.createGraphics();
		BufferedImage cacheimg=BufferedImageIO.newImage(this.getWidth(), this.getHeight());
		Graphics2D g2d=cacheimg.createGraphics();

		int x1,y1,x2,y2;

		BasicStroke bs=new BasicStroke(10, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
		Color fColor=new Color(255,0,0);
		int alpha=255;
		boolean mode=true;
		area=new Area(new GeneralPath());


		// Lines without exactly four fields are skipped, and a field that is not an integer throws
		// out of the method.
		String[] lines=str.split("\r\n");
		int k=0;
		for(int i=0;i<lines.length;i++){
			String[] parts=lines[i].split(",");
			if(parts.length==4){
				x1=Integer.parseInt(parts[0]);
				y1=Integer.parseInt(parts[1]);
				x2=Integer.parseInt(parts[2]);
				y2=Integer.parseInt(parts[3]);
				list.add(new Rectangle(x1,y1,x2,y2));
//				コントロールパーツ読み取り
				if(x1==-600){fColor=new Color(r(y1,255),r(x2,255),r(y2,255));}
				if(x1==-700){bs=new BasicStroke(r(y1,50), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);}
				if(x1==-800){if(y1==1){mode=true;}else{mode=false;}}
				if(x1==-777){alpha=r(y1,255);}

				// Any other row with x1 above -100 is a segment; equal ends, as in
				// 394,116,394,116, give a dot from the round caps.
				if(x1>-100){
					GeneralPath p=new GeneralPath();
					p.moveTo(x1, y1);
					p.lineTo(x2, y2);
					p.moveTo(x2, y2);
					p.closePath();
					Shape s=bs.createStrokedShape(p);
					if(mode==false){
						Area a2=new Area(s);
						area.subtract(a2);
					}else{
						Area a2=new Area(s);
						area.add(a2);
					}

					g2d.setColor(fColor);
					// The composite goes on g, the final image, so opacity applies when the cache
					// is copied over at a -999 row, using whatever alpha was set last.
					AlphaComposite composite=AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha/255f);
					g.setComposite(composite);
					g2d.draw(s);
					g2d.fill(s);

				}
				// Segments after the last -999 stay in the cache and never reach cimg.
				if(x1==-999){
					g.drawImage(cacheimg, 0, 0, this);
					cacheimg=BufferedImageIO.newImage(this.getWidth(), this.getHeight());
					g2d=(Graphics2D) cacheimg.getGraphics();
				}

				if(showprocess){
					this.setVisible(true);
					try{
						if(k%1==0){
							getGraphics().drawImage(b_image, 0, 0, this);
							getGraphics().drawImage(cacheimg, 0, 0, this);
							Thread.sleep(10);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				k++;
			}
		}
		cimg=b_image;
		return list;
	}

	/**
	 * Clamps to 0..max: r(300,255) gives 255 and r(-5,255) gives 0.
	 */
	int r(int x,int max){
		int y=0;
		if(x>=0&&x<=max){
			y=x;
		}else{
			if(x<0){y=0;}
			if(x>max){y=max;}
		}
		return y;
	}

	/**
	 * Starts itself on construction. After time seconds, or at once if interrupted, it disposes
	 * the window; a time below 1 does nothing.
	 */
	class auto_close extends Thread{
		ShapeWindow sw;
		int time;
		auto_close(ShapeWindow s,int t){
			sw=s;time=t;
			start();
		}
		public void run(){
			if(time<1){return;}
			try{
				Thread.sleep(time*1000);
			}catch(InterruptedException e){}
			sw.dispose();
		}
	}


	void setImageIconShape2(ImageIcon image,boolean smooth){
		GeneralPath new_shape = new GeneralPath();
		int wwidth=Setting.getint("window_width");
		int wheight=Setting.getint("window_height");
		this.setSize(wwidth,wheight);


		// The icon is copied into ARGB and scaled to the window size so that the shape and the
		// pixels line up.
		BufferedImage tmpimage = new BufferedImage(image.getIconWidth(), image.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = tmpimage.createGraphics();
		g.drawImage(image.getImage(), 0, 0, null);

//		画像サイズが設定サイズと異なる場合サイズを変更

		tmpimage=BufferedImageIO.scaleImage(tmpimage, wwidth, wheight);

		BufferedImage b_image = new BufferedImage(wwidth, wheight,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = b_image.createGraphics();
		g2d.drawImage(tmpimage, 0, 0, this);




		if(smooth){
			ColorModel cm = b_image.getColorModel();
			int height=0;
			for(int x=0;x<b_image.getWidth();x++){
				for(int y=0;y<b_image.getHeight();y++){
					// The first 52 columns of row 0 each add a 1×13 strip, keeping the tag area in
					// the shape.
					if(x<=51&&y==0){
						new_shape.append(new Rectangle(x,y,1,13),true);
					}else{
						height=0;
						if(cm.getAlpha(b_image.getRGB(x, y))>0){
							// 不透明な画素が縦に続く区間を1本の矩形にまとめる
							int yy=y;
							while(y<b_image.getHeight()){
								if(cm.getAlpha(b_image.getRGB(x, y))>0){
									height++;
									y++;
								}else{
									break;
								}
							}
							// A column opaque from y 3 to 7 adds Rectangle(x,3,1,5); y is left on
							// the transparent pixel, which the for loop then steps past.
							new_shape.append(new Rectangle(x,yy,1,height),true);
						}
					}
				}
			}
		}

		bimgcopy=BufferedImageIO.imgCopy(b_image);
		cimg=bimgcopy;
		// b_image is cleared and redrawn from its copy before the tag goes on top, so bimg carries
		// both picture and tag.
		drawBackGround(g2d,cimg);
		drawLabel(g2d);
		bimg=b_image;

		float alpha;
		try{
			alpha=Float.parseFloat(Setting.get("alpha"));
			alpha=rf(alpha,1f);
		}catch(Exception e){
			alpha=0.7f;
		}

		if(smooth)AWTUtilities.setWindowShape(sw,new_shape);

		this.setVisible(true);
		this.repaint();

		// Fades in over five steps of alpha/5, 100 ms apart, on the calling thread; with smooth
		// and alpha at 1 or more, no opacity is set here.
		if(smooth){
			if(alpha<1){
				for(float i=0;i<alpha;i+=alpha/5){
					AWTUtilities.setWindowOpacity(sw,i);
					this.repaint();
					try{
						Thread.sleep(100);
					}catch(Exception e){}
				}
				AWTUtilities.setWindowOpacity(sw,alpha);
			}
		}else{
			AWTUtilities.setWindowOpacity(sw, alpha);
		}

	}



	public void setImageShape(){
		BufferedImage b_image = new BufferedImage(this.getWidth(), this.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = b_image.createGraphics();

		// Redraws cimg into a buffer the size of the window, then adds the tag rectangle to area
		// so the tag lies inside the shape.
		g2d.drawImage(cimg, 0, 0, this);

		this.setVisible(true);
		bimgcopy = BufferedImageIO.imgCopy(b_image);
		cimg = bimgcopy;
		drawBackGround(g2d,cimg);
		drawLabel(g2d);
		bimg = b_image;

		area.add(new Area(new Rectangle2D.Double(0, 0, 52, 14)));

		AWTUtilities.setWindowShape(this, area);
		// Opacity is fixed at 0.8 here rather than read from the alpha setting.
		AWTUtilities.setWindowOpacity(this, 0.8f);

		this.repaint();
	}


	float rf(float f,float max){
		float rf=0;
		if(f>=0&&f<=1){
			rf=f;
		}else{
			if(f<0){rf=0;}
			if(f>max){rf=max;}
		}
		return rf;
	}

	void drawBackGround(Graphics2D g2d,BufferedImage img){
		//		透明色でクリアしてから画像を描く
		g2d.setBackground(new Color(255, 255, 255, 00));
		g2d.clearRect(0, 0, getWidth(), getHeight());
		if (img != null)
			g2d.drawImage(img, 0, 0, this);
	}

	void drawLabel(Graphics2D g2d){
		g2d.setColor(labelColor);
		g2d.fillRect(0, 0, 52, 14);
		g2d.setColor(Color.WHITE);
		g2d.drawString("drawcast",0,11);
	}

	public void paint(Graphics g) {
		if (bimg != null)
			g.drawImage(bimg, 0, 0, this);
	}

	class DragWindowListener extends MouseAdapter{
		private MouseEvent start;
		private Point loc;
		private Window window;

		public DragWindowListener(Window w){
			window=w;
		}

		public void mousePressed(MouseEvent me){
			// A double-click detaches this listener and disposes the window, and the event is
			// still recorded as start.
			if(me.getClickCount()>=2){
				window.removeMouseListener(this);
				window.removeMouseMotionListener(this);
				window.dispose();
			}
			start=me;
		}

		public void mouseDragged(MouseEvent me) {
			loc=window.getLocation(loc);
			if(start==null)return;
			// The new origin is the window origin plus the pointer's move since the press: a
			// window at (100,100), pressed at (10,10) and now at (15,12) gives (105,102).
			int x=loc.x-start.getX()+me.getX();
			int y=loc.y-start.getY()+me.getY();
			window.setLocation(x, y);
			Setting.set("window_x",String.valueOf(x));
			Setting.set("window_y",String.valueOf(y));
		}
	}

}
