/*
 * Builds a small internal frame for entering text: a transparent preview panel on top, and below
 * it a text field over a row holding a combo box and ok and cancel buttons. Each child is made
 * once by a lazy getter that returns the cached field on later calls. Calling getJContentPane
 * pulls in every other getter, so that one call creates the whole tree. The buttons, text field,
 * combo box and preview panel are reachable from the package (buttons and preview also from
 * subclasses), so outside code can read them and attach behavior.
 */
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TextFrameVe extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	protected JButton jButton = null;
	protected JButton jButton1 = null;
	JTextField jTextField = null;
	protected JPanel jPanel12 = null;
	private JPanel jPanel1 = null;
    JComboBox jComboBox = null;

	/**
	 * This is the default constructor
	 */
	public TextFrameVe() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(287, 154);
		this.setTitle("テキスト入力フィールド");
		// This must run before the setOpaque calls below, because building the content pane is
		// what makes jPanel and jPanel12 non-null.
		this.setContentPane(getJContentPane());
		// Clearing opacity on the frame and these panels stops them from filling their own
		// backgrounds; jPanel1 and the text field stay opaque.
		this.setOpaque(false);
		jContentPane.setOpaque(false);
		jPanel.setOpaque(false);
		jPanel12.setOpaque(false);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			GridLayout gridLayout = new GridLayout();
			// Two rows with the default column count of zero stack the preview over the input
			// area, each taking half of the frame's height.
			gridLayout.setRows(2);
			jContentPane = new JPanel();
			jContentPane.setLayout(gridLayout);
			jContentPane.add(getJPanel12(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout();
			jPanel.setLayout(flowLayout);
			jPanel.add(getJComboBox(), null);
			jPanel.add(getJButton(), null);
			jPanel.add(getJButton1(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			// The ok button gets ten pixels of side padding, while cancel gets none.
			jButton.setMargin(new Insets(0, 10, 0, 10));
			jButton.setText("ok");
		}
		return jButton;
	}

	/**
	 * This method initializes jButton1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setMargin(new Insets(0, 0, 0, 0));
			jButton1.setText("cancel");
		}
		return jButton1;
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
		}
		return jTextField;
	}

	/**
	 * This method initializes jPanel12	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel12() {
		if (jPanel12 == null) {
			// The panel is held as a plain JPanel, so code that needs the preview's text, color or
			// alpha must cast it to TextPreviewPanel.
			jPanel12 = new TextPreviewPanel();
			jPanel12.setOpaque(false);
			// With no layout manager, the preview only paints itself and positions no children.
			jPanel12.setLayout(null);
		}
		return jPanel12;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.setRows(2);
			jPanel1 = new JPanel();
			jPanel1.setLayout(gridLayout1);
			jPanel1.add(getJTextField(), null);
			jPanel1.add(getJPanel(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jComboBox	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBox() {
		if (jComboBox == null) {
			// The combo box starts with no items, so anything to choose must be added from
			// outside.
			jComboBox = new JComboBox();
		}
		return jComboBox;
	}

}
