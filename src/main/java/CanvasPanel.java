/*
 * Drawing surface that turns mouse input into strokes on layered ARGB images. Pen strokes in mode
 * 1 collect on cacheimg and are merged onto drawimg at fBeta opacity on release, while other modes
 * draw onto drawimg at once. paint stacks backgroundimage, drawimg and cacheimg before showing
 * them. Setting changes and line endpoints are appended to rectarray, and snapshots of drawimg
 * plus rectarray are PNG-encoded on background threads into a capped, newest-first history. ini
 * builds the images at getWidth by getHeight, so it needs the panel to have a size.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JPanel;

class CanvasPanel extends JPanel implements MouseListener,MouseMotionListener{
	private static final long serialVersionUID = 1L;
	public static void main (String arg[]){
		new CanvasPanel();
	}

	/**
	 * Receives picked colours through spuit and has its text frame closed on each press and
	 * release.
	 */
	DrawcastClient canvasapp = null;

	BufferedImage drawimg = null;
	BufferedImage buffimg = null;
	BufferedImage backgroundimage = null;
	BufferedImage cacheimg = null;
	Graphics2D drawg2d = null;
	Graphics2D cacheg2d = null;

	BasicStroke joinStroke;

	String fontName;

	/**
	 * fColor, fStroke, fMode and fBeta are the requested settings; drawColor, drawStroke, drawMode
	 * and drawBeta are the ones last applied by a line, and drawsetting acts on each pair that
	 * differs.
	 */
	Color fColor;
	Color drawColor;

	int pStroke = 10; // 1.Pen Stroke
	int eStroke = 20; // 2.Eraser Stroke
	int drawStroke;
	int fStroke = 10; // 3.String Size Stroke

	int drawMode;
	int fMode;

	int drawBeta;
	int fBeta;

	boolean spuit;
	/**
	 * patharray keeps each segment's stroked outline; rectarray logs endpoints and setting records
	 * in drawing order.
	 */
	ArrayList<Shape> patharray = new ArrayList<Shape>();
	ArrayList<Rectangle> rectarray = new ArrayList<Rectangle>();
	/**
	 * While false, mousePressed saves a snapshot of the canvas before its first stroke; every
	 * drawing action sets it to true.
	 */
	boolean drawing = false;

	/**
	 * Number of snapshots kept; older ones are dropped.
	 */
	int history_num = 20;
	ArrayList<byte[]> history_byteimgarray = new ArrayList<byte[]>();
	ArrayList<ArrayList<Rectangle>> history_rectarray = new ArrayList<ArrayList<Rectangle>>();

	int x1,y1,x2,y2;
	/**
	 * When false, no history snapshots are taken.
	 */
	boolean historiable = true;

	CanvasPanel(){

		addMouseMotionListener(this);
		addMouseListener(this);

	}

	/**
	 * Creates any image that is still null at the panel's size, resets the stroke and the pointer
	 * to -100, and sets each applied setting to null or -1 so the next drawsetting treats every
	 * requested value as changed (unless it is itself null or -1); both arrays are emptied.
	 */
	void ini(){

		joinStroke = new BasicStroke(10.0f ,BasicStroke.CAP_ROUND , BasicStroke.JOIN_ROUND );

		if(drawimg == null){
			drawimg = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
			drawg2d = drawimg.createGraphics();
		}

		if(cacheimg == null){
			cacheimg = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
			cacheg2d = cacheimg.createGraphics();
		}

		if(buffimg == null){
			buffimg = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
		}

		x1 = -100;
		x2 = -100;
		y1 = -100;
		y2 = -100;

		drawColor = null;

		drawStroke = -1;

		drawMode = -1;

		drawBeta = -1;


		patharray.clear();
		rectarray.clear();

	}

	void setBackGroundImage(BufferedImage image){

		BufferedImage newimg = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = newimg.createGraphics();

		if(image == null){
			g2.setColor(new Color(229,229,229));
			g2.fillRect(0, 0, getWidth(), getHeight() );
			g2.setColor(new Color(216,216,216));

			// Two offset passes of 8x8 squares every 16 pixels make a checkerboard over the
			// lighter fill: one at (0,0),(16,0),... and one at (8,8),(24,8),...
			for(int x = 0; x < getWidth() ; x+=16){
				for(int y = 0; y < getHeight() ; y+=16){
					g2.fillRect(x, y, 8, 8 );
				}
			}

			for(int x = 8; x < getWidth() ; x+=16){
				for(int y = 8; y < getHeight() ; y+=16){
					g2.fillRect(x, y, 8, 8 );
				}
			}

		}else{
			// A given image is drawn at its own size onto a panel-sized canvas, so it is cropped
			// or leaves transparent margins.
			g2.drawImage(image, 0, 0,this);
		}

		backgroundimage = newimg;
	}

	/**
	 * Drops drawimg so that ini creates a blank one while cacheimg and buffimg are kept; the
	 * cleared state then enters history like any other change.
	 */
	void erase(){

		if(drawimg != null){
			drawimg.flush();
			drawimg = null;
		}
		if(drawg2d != null){
			drawg2d.dispose();
			drawg2d = null;
		}
		ini();
		repaint();
		getParent().repaint();
		if(historiable) new save_history_thread(drawimg,rectarray);
	}

	void drawsetting(){
		// Each changed setting is logged as a Rectangle whose x is a fixed negative number and
		// whose other fields carry the value; colour (255,0,0) gives x -600, y 255, width 0,
		// height 0.
		if(drawColor != fColor){
			rectarray.add(new Rectangle(-600 , fColor.getRed(),fColor.getGreen(),fColor.getBlue()));
		}
		if(drawStroke != fStroke){
			rectarray.add(new Rectangle(-700 , fStroke,0,0));
			joinStroke = new BasicStroke(fStroke ,BasicStroke.CAP_ROUND , BasicStroke.JOIN_ROUND);
		}
		if(drawMode != fMode){
			rectarray.add(new Rectangle(-800 , fMode,0,0));
			// Mode 0 uses CLEAR, so anything drawn makes pixels fully transparent whatever its
			// colour; other modes blend at fBeta/255, so fBeta 128 gives about 0.5 opacity.
			if(fMode == 0){
				drawg2d.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR ,  1.0f));
			}else{
				drawg2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  fBeta  /255.0f ));
			}
		}
		if(drawBeta != fBeta){
			rectarray.add(new Rectangle(-777, fBeta,0,0));
			// An opacity change alone leaves mode 0's CLEAR composite in place.
			if(fMode != 0){
				drawg2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  fBeta  /255.0f ));
			}
		}
	}


	/**
	 * Draws str in bold at fStroke+8 points, 10 pixels left of x with its baseline 13+fStroke+8
	 * below y; fStroke 10 at (100,100) puts the baseline start at (90,131).
	 */
	void  drawText(String str,int x,int y){

		int offset_x = -10;
		int offset_y = 13;

		this.drawsetting();

		Font f = new Font(fontName, Font.BOLD, fStroke + 8);
		drawg2d.setFont(f);
		drawg2d.setColor(fColor);
		drawg2d.drawString(str, x +offset_x ,y + offset_y + fStroke + 8);
		if(historiable) new save_history_thread(drawimg,rectarray);
		drawing = true;
		repaint();
	}

	void drawAALine(int x1, int y1, int x2, int y2){

		System.out.println(historiable);

		System.out.println(historiable);

		if(cacheimg == null) return;

		this.drawsetting();

		// A single segment from (x1,y1) to (x2,y2), which joinStroke widens with round caps and
		// joins.
		GeneralPath p = new GeneralPath();
		p.moveTo(x1,y1);
		p.lineTo(x2,y2);
		p.moveTo(x2,y2);
		p.closePath();

		Shape s = joinStroke.createStrokedShape(p);
		patharray.add(s);
		// Endpoints are logged in the x, y, width and height fields.
		rectarray.add(new Rectangle(x1 , y1, x2, y2));

		// Mode 1 strokes go to cacheimg at full opacity, so overlapping segments of one drag do
		// not darken each other; the whole stroke is blended once at fBeta on release. Other modes
		// draw straight onto drawimg with the composite set by drawsetting.
		if(fMode == 1){
			cacheg2d.setColor(fColor);
			cacheg2d.setStroke(joinStroke );
			cacheg2d.draw(p);
		}else{
			drawg2d.setColor(Color.blue);
			drawg2d.setStroke(joinStroke );
			drawg2d.draw(p);
		}
		// Storing the applied values means the next call logs only the settings changed since this
		// line.
		drawColor = fColor;
		drawStroke = fStroke;
		drawMode = fMode;
		drawBeta = fBeta;
	}

	void clear_cacheimage(){
		// clearRect fills with the background colour, here fully transparent, so the cache is
		// emptied rather than painted.
		cacheg2d.setBackground(new Color(255,255,255,0));
		cacheg2d.clearRect( 0, 0, getWidth() ,getHeight() );
	}

	/**
	 * Blends the whole cache onto drawimg at fBeta/255 through its own Graphics, leaving drawg2d's
	 * composite untouched.
	 */
	void draw_cacheimage(){
		Graphics2D g2 = (Graphics2D)drawimg.getGraphics();
		int rule = AlphaComposite.SRC_OVER;
		float alpha =  fBeta  /255.0f ;
		AlphaComposite composite = AlphaComposite.getInstance(rule , alpha );
		g2.setComposite(composite);
		g2.drawImage(cacheimg, 0, 0,this);
		g2.dispose();
	}

	/**
	 * The constructor copies drawimg and rectarray on the calling thread, so drawing that
	 * continues meanwhile is not captured, then the PNG encoding runs on this thread.
	 */
	class save_history_thread extends Thread{
		BufferedImage imcopy;
		ArrayList<Rectangle> listcopy;
		save_history_thread(BufferedImage imin,ArrayList<Rectangle> listin){
			imcopy = BufferedImageIO.imgCopy(imin);
			listcopy = new ArrayList<Rectangle>(listin);
			start();
		}
		public void run(){
			try {

				byte[] byteimg = BufferedImageIO.image2byte(imcopy, "png");
				// Saves that run at the same moment take turns on the lists.
				synchronized(CanvasPanel.this){
					// Index 0 is the newest; with history_num 20, a 21st entry pushes out index
					// 20, the oldest.
					history_byteimgarray.add(0 , byteimg);
					ArrayList<Rectangle> list = new ArrayList<Rectangle>(listcopy);
					history_rectarray.add(0 , list);
					if(history_byteimgarray.size() > history_num){
						history_byteimgarray.remove(history_num);
					}
					if(history_rectarray.size() > history_num){
						history_rectarray.remove(history_num);
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			imcopy.flush();
			listcopy.clear();
		}
	}

	/**
	 * Integer division floors, so 3000 stored bytes print as 2KB.
	 */
	void print_memory_size(){
		int size = 0;
		for(int i = 0;i<history_byteimgarray.size();i++){
			size += history_byteimgarray.get(i).length;
		}
		System.out.println(size / 1024 + "KB");
	}

	public void mousePressed(MouseEvent e){

		e.consume();

		x1 = x2 = e.getX();
		y1 = y2 = e.getY();

		canvasapp.closeTextFrame();

		if(drawing == false){
			if(historiable) new save_history_thread(drawimg,rectarray);
			drawing = true;
		}

		// The right button picks a colour instead of drawing.
		if((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0){

			int rgb = drawimg.getRGB(x1, y1);
			canvasapp.spuit(rgb);

		}else{
			drawAALine(x1, y1, x2, y2);
			// Paints at once through getGraphics instead of waiting for a queued repaint, so the
			// stroke follows the pointer.
			Graphics g = this.getGraphics();
			paint(g);
			g.dispose();
		}
	}

	public void mouseDragged(MouseEvent e){

		e.consume();

		x2 = e.getX();
		y2 = e.getY();

		if((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0){

			// Past the panel's edge there is no pixel to take.
			if(new Rectangle(drawimg.getWidth(), drawimg.getHeight()).contains(x2, y2)){
				int rgb = drawimg.getRGB(x2, y2);
				canvasapp.spuit(rgb);
			}

		}else{
			drawAALine(x1, y1, x2, y2 );
			Graphics g = this.getGraphics();
			paint(g);
			g.dispose();
		}

		// The current point becomes the start of the next segment, so a drag draws a chain of
		// joined segments.
		x1 = e.getX();
		y1 = e.getY();

	}

	public void mouseMoved(MouseEvent e){}

	public void mouseReleased(MouseEvent e){
		canvasapp.closeTextFrame();
		if((e.getModifiers() & InputEvent.BUTTON3_MASK) == 0){
			// The cache is merged before it is cleared, or the stroke would be lost; a
			// right-button release skips both, since it drew nothing.
			draw_cacheimage();
			clear_cacheimage();
			this.rectarray.add(new Rectangle(-999, 0,0,0));
			if(historiable) new save_history_thread(drawimg,rectarray);
			drawing = true;
		}
	}

	public void mouseEntered(MouseEvent e){
	}

	public void mouseExited(MouseEvent e){}

	public void mouseClicked(MouseEvent e){}


	/**
	 * Draws nothing until ini has made buffimg; then each call replaces buffimg with a new 640x480
	 * image, stacks background, drawing and cache (the cache at fBeta opacity, as it will be
	 * merged), and copies it to the screen.
	 */
	public void paint(Graphics g){
		if(buffimg != null){
			buffimg = BufferedImageIO.newImage(640, 480);
			Graphics2D g2 = buffimg.createGraphics();
			g2.drawImage(backgroundimage, null, 0, 0);
			g2.drawImage(drawimg, null, 0, 0);
			AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,  fBeta  /255.0f );
			g2.setComposite(composite);
			g2.drawImage(cacheimg, 0, 0,this);
			g2.dispose();
			Graphics2D gg = (Graphics2D)g;
			gg.drawImage(buffimg, null, 0, 0);
		}
	}
};
