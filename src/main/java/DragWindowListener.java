/*
 * Mouse listener that moves a frame by the distance dragged since the last press.
 */
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

// ドラッグしてウィンドウを動かすリスナ
class DragWindowListener extends MouseAdapter{
	private MouseEvent start; // 最初にドラッグが始まった場所
	private Point loc; // JFrame の現在位置
	private JFrame jFrame;
	public DragWindowListener(JFrame f, JLabel l){
		jFrame = f;
	}
	public void mouseDragged(MouseEvent me){
		loc = jFrame.getLocation(loc);
		if (start != null) {
			// Event points are relative to the frame, so adding their difference to the frame's
			// location keeps the pressed point under the pointer: frame at (100,100), press at
			// (10,10), drag to (15,12) gives (105,102).
			int x = loc.x - start.getX() + me.getX();
			int y = loc.y - start.getY() + me.getY();
			jFrame.setLocation(x, y);
		}
	}
	public void mousePressed(MouseEvent me){
		start = me;
	}
}
