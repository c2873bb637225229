/*
 * Builds a Swing frame titled "drawcastServer" in which every widget is made by a getter that
 * creates it on the first call, while its field is null, and returns the cached field afterwards.
 * The constructor calls initialize, which installs the content pane and so builds the whole tree
 * by descending through the getters. A toggle strip sits on top, and a CardLayout panel below it
 * switches between a list card (a single-selection JList in a scroll pane) and a settings card
 * (channel row, checkbox, log area, position button, opacity slider and four size buttons). The
 * popup menu and its two items are built only when getJPopupMenu is called. Package-private fields
 * expose the controls and the card panel to code in the same package.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Because each getter caches its result, a component reached from two places, or fetched twice in
 * one statement, is always the same instance.
 */
public class ImgViewerVe extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Root of the tree, set once by getJContentPane and installed as the frame's content pane by
	 * initialize.
	 */
	JPanel jContentPane = null;

	JScrollPane jScrollPane = null;

	/**
	 * Package-private, like most control fields, so code in the same package can fill the model
	 * and read the single selection.
	 */
	JList jList = null;

	/**
	 * Stays null until getJPopupMenu is called; it is not part of the tree that the constructor
	 * builds.
	 */
	JPopupMenu jPopupMenu = null;

	JMenuItem jMenuItem = null;

	protected JMenuItem jMenuItem1 = null;

	private JPanel jPanel = null;

	JCheckBox jCheckBox = null;

	JToggleButton jToggleButton = null;

	private JPanel jPanel1 = null;

	private JPanel jPanel2 = null;

	/**
	 * Card container whose two cards are keyed by the names their panels set with setName.
	 */
	JPanel jCardPanel = null;

	/**
	 * Read-only text area, shown through jScrollPane1 inside the settings card.
	 */
	JTextArea jLogArea = null;

	JScrollPane jScrollPane1 = null;

	JPanel jPanel3 = null;

	private JLabel jLabel = null;

	JTextField jTextField = null;

	private JPanel jPanel5 = null;

	JPanel jPanel6 = null;

	JButton jButton = null;

	/**
	 * The no-argument JSlider constructor gives a range of 0 to 100; getJSlider starts it at 100.
	 */
	JSlider jSlider = null;

	private JPanel jPanel10 = null;

	private JLabel jLabel3 = null;

	private JPanel jPanel13 = null;

	private JPanel jPanel4 = null;

	private JLabel jLabel1 = null;

	private JPanel jPanel11 = null;

	private JPanel jPanel7 = null;

	JButton jButton1 = null;

	JButton jButton2 = null;

	JButton jButton3 = null;

	JButton jButton4 = null;

	private JLabel jLabel31 = null;

	JButton jLoaderButton = null;

	private JPanel jPanel9 = null;

	private JPanel jPanel12 = null;

	private JPanel jPanel18 = null;

	private JPanel jPanel19 = null;

	private JPanel jPanel21 = null;

	private JPanel jPanel20 = null;

	private JPanel jPanel8 = null;

	private JPanel jPanel22 = null;

	private JPanel jPanel24 = null;

	private JPanel jPanel25 = null;

	private JPanel jPanel23 = null;

	JPanel jPanel27 = null;

	private JPanel jPanel26 = null;

	/**
	 * This is the default constructor
	 */
	public ImgViewerVe() {
		super();
		// Once this returns, every component field except jPopupMenu, jMenuItem and jMenuItem1 is
		// non-null, because getJContentPane reaches all the other getters.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Outer frame size in pixels, including the window decorations.
		this.setSize(339, 341);
		this.setContentPane(getJContentPane());
		this.setTitle("drawcastServer");
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setSize(new Dimension(391, 379));
			// Only child, placed in CENTER so it fills the whole content area.
			jContentPane.add(getJPanel(), BorderLayout.CENTER);

		}
		return jContentPane;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getJScrollPane() {

		if (jScrollPane == null) {

			jScrollPane = new JScrollPane();

			jScrollPane.setName("jScrollPane");

			jScrollPane.setViewportView(getJList());

			// The scroll pane, its viewport and the list (set in getJList) are all non-opaque, so
			// the background behind them shows through; an opaque viewport would paint over it.
			jScrollPane.setOpaque(false);

			jScrollPane.getViewport().setOpaque(false);

			// A vertical bar that is always shown keeps the list width fixed, so the cells do not
			// shift when the bar would otherwise appear.
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

			// No horizontal bar, so a cell wider than the viewport cannot be scrolled to sideways.
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		}

		return jScrollPane;

	}

	/**
	 * This method initializes jList
	 * 
	 * @return javax.swing.JList
	 */

	private JList getJList() {

		if (jList == null) {

			jList = new JList();

			jList.setOpaque(false);

			// At most one entry can be selected at a time, so callers deal with a single selected
			// value.
			jList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		}

		return jList;

	}

	/**
	 * This method initializes jPopupMenu
	 * 
	 * @return javax.swing.JPopupMenu
	 */

	protected JPopupMenu getJPopupMenu() {

		if (jPopupMenu == null) {

			jPopupMenu = new JPopupMenu();

			jPopupMenu.setSize(new Dimension(132, 168));

			// The add order sets the menu order: jMenuItem on top, jMenuItem1 below it.
			jPopupMenu.add(getJMenuItem());

			jPopupMenu.add(getJMenuItem1());

		}

		return jPopupMenu;

	}

	/**
	 * This method initializes jMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */

	private JMenuItem getJMenuItem() {

		if (jMenuItem == null) {

			jMenuItem = new JMenuItem();

			jMenuItem.setText("NGに指定");

		}

		return jMenuItem;

	}

	/**
	 * This method initializes jMenuItem1
	 * 
	 * @return javax.swing.JMenuItem
	 */

	private JMenuItem getJMenuItem1() {

		if (jMenuItem1 == null) {

			jMenuItem1 = new JMenuItem();

			jMenuItem1.setText("NG指定を解除");

		}

		return jMenuItem1;

	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel() {

		if (jPanel == null) {

			jPanel = new JPanel();

			jPanel.setLayout(new BorderLayout());

			// The toggle strip takes its preferred height at the top, and the card panel fills the
			// rest.
			jPanel.add(getJPanel1(), BorderLayout.NORTH);

			jPanel.add(getJCardPanel(), BorderLayout.CENTER);

		}

		return jPanel;

	}

	/**
	 * This method initializes jCheckBox
	 * 
	 * @return javax.swing.JCheckBox
	 */

	private JCheckBox getJCheckBox() {

		if (jCheckBox == null) {

			jCheckBox = new JCheckBox();

			jCheckBox.setText("NGIDからの受信データを追加しない");

		}

		return jCheckBox;

	}

	/**
	 * This method initializes jToggleButton
	 * 
	 * @return javax.swing.JToggleButton
	 */

	private JToggleButton getJToggleButton() {

		if (jToggleButton == null) {

			jToggleButton = new JToggleButton();

			jToggleButton.setText("設定");

			// A zero margin removes the padding around the text, keeping the button as small as
			// its label.
			jToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jToggleButton;

	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel1() {

		if (jPanel1 == null) {

			BorderLayout borderLayout1 = new BorderLayout();

			borderLayout1.setHgap(1);

			borderLayout1.setVgap(1);

			jPanel1 = new JPanel();

			jPanel1.setLayout(borderLayout1);

			// EAST pins the toggle button's panel to the right edge of the top strip; the other
			// regions stay empty.
			jPanel1.add(getJPanel2(), BorderLayout.EAST);

		}

		return jPanel1;

	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel2() {

		if (jPanel2 == null) {

			jPanel2 = new JPanel();

			jPanel2.setLayout(new FlowLayout());

			jPanel2.add(getJToggleButton(), null);

		}

		return jPanel2;

	}

	/**
	 * This method initializes jCardPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJCardPanel() {

		// CardLayout shows the first card added, so jPanel27, which holds the list, is visible at
		// start.
		if (jCardPanel == null) {

			jCardPanel = new JPanel();

			jCardPanel.setLayout(new CardLayout());

			// The second getJPanel27() call returns the panel already cached by the first, so the
			// card and its key "jPanel27" come from one object; CardLayout.show with that key
			// brings the list back.
			jCardPanel.add(getJPanel27(), getJPanel27().getName());

			// Key "jPanel6" selects the settings card.
			jCardPanel.add(getJPanel6(), getJPanel6().getName());

		}

		return jCardPanel;

	}

	/**
	 * This method initializes jLogArea
	 * 
	 * @return javax.swing.JTextArea
	 */

	private JTextArea getJLogArea() {

		if (jLogArea == null) {

			jLogArea = new JTextArea();
			jLogArea.setName("jLogArea");
			// Users cannot type into the log; only code can change its text.
			jLogArea.setEditable(false);

		}

		return jLogArea;

	}

	/**
	 * This method initializes jScrollPane1
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getJScrollPane1() {

		if (jScrollPane1 == null) {

			jScrollPane1 = new JScrollPane();
			jScrollPane1.setName("jScrollPane1");
			jScrollPane1.setViewportView(getJLogArea());

			// The vertical bar is always shown, so the log width does not jump as lines are added.
			jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		}

		return jScrollPane1;

	}

	/**
	 * This method initializes jPanel3
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel3() {

		if (jPanel3 == null) {

			jPanel3 = new JPanel();
			jPanel3.setName("jPanel3");
			jPanel3.setLayout(new BorderLayout());

			// The list's scroll pane is the only child and fills the panel.
			jPanel3.add(getJScrollPane(), BorderLayout.CENTER);

		}

		return jPanel3;

	}

	/**
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */

	private JLabel getJLabel() {

		if (jLabel == null) {

			jLabel = new JLabel();

			jLabel.setText("チャンネル名");

		}

		return jLabel;

	}

	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */

	private JTextField getJTextField() {

		if (jTextField == null) {

			// The 10 columns set the field's preferred width; the empty initial text is replaced
			// on the next line.
			jTextField = new JTextField("", 10);

			jTextField.setText("サンプルチャンネル");

		}

		return jTextField;

	}

	/**
	 * This method initializes jPanel5
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel5() {

		if (jPanel5 == null) {

			jPanel5 = new JPanel();

			jPanel5.setLayout(new BorderLayout());

			// The channel row and the checkbox keep their preferred height at the top, and the log
			// area below takes the remaining height.
			jPanel5.add(getJPanel23(), BorderLayout.NORTH);

			jPanel5.add(getJPanel21(), BorderLayout.CENTER);

		}

		return jPanel5;

	}

	/**
	 * This method initializes jPanel6
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel6() {

		if (jPanel6 == null) {

			BorderLayout borderLayout2 = new BorderLayout();

			borderLayout2.setHgap(0);

			borderLayout2.setVgap(0);

			jPanel6 = new JPanel();

			jPanel6.setLayout(borderLayout2);

			jPanel6.setName("jPanel6");

			// jPanel7 fills the whole settings card.
			jPanel6.add(getJPanel7(), BorderLayout.CENTER);

		}

		return jPanel6;

	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJButton() {

		if (jButton == null) {

			jButton = new JButton();

			jButton.setText("表示位置調整");

		}

		return jButton;

	}

	/**
	 * This method initializes jSlider
	 * 
	 * @return javax.swing.JSlider
	 */

	private JSlider getJSlider() {

		if (jSlider == null) {

			jSlider = new JSlider();

			// Moves the knob to the top of the default 0 to 100 range.
			jSlider.setValue(100);

		}

		return jSlider;

	}

	/**
	 * This method initializes jPanel10
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel10() {

		if (jPanel10 == null) {

			BorderLayout borderLayout = new BorderLayout();

			borderLayout.setHgap(0);

			borderLayout.setVgap(0);

			jLabel3 = new JLabel();

			jLabel3.setText("ウィンドウ");

			// The label must be opaque, or the gray background set next is never painted.
			jLabel3.setOpaque(true);

			jLabel3.setBackground(new java.awt.Color(220, 220, 220));

			jPanel10 = new JPanel();

			jPanel10.setLayout(borderLayout);

			jPanel10.add(jLabel3, BorderLayout.NORTH);

			jPanel10.add(getJPanel13(), BorderLayout.CENTER);

		}

		return jPanel10;

	}

	/**
	 * This method initializes jPanel13
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel13() {

		if (jPanel13 == null) {

			GridLayout gridLayout = new GridLayout();

			// With a nonzero row count, GridLayout derives the columns from the component count: 2
			// components in 2 rows gives (2+1)/2 = 1 column, so the two rows stack in equal-height
			// halves.
			gridLayout.setRows(2);

			gridLayout.setHgap(0);

			gridLayout.setColumns(1);

			jPanel13 = new JPanel();

			jPanel13.setLayout(gridLayout);

			jPanel13.add(getJPanel12(), null);

			jPanel13.add(getJPanel9(), null);

		}

		return jPanel13;

	}

	/**
	 * This method initializes jPanel4
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel4() {

		if (jPanel4 == null) {

			jLabel1 = new JLabel();

			jLabel1.setText("不透明度");

			jPanel4 = new JPanel();

			jPanel4.setLayout(new BorderLayout());

			// The slider fills the panel under its caption label.
			jPanel4.add(getJSlider(), java.awt.BorderLayout.CENTER);

			jPanel4.add(jLabel1, java.awt.BorderLayout.NORTH);

		}

		return jPanel4;

	}

	/**
	 * This method initializes jPanel11
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel11() {

		if (jPanel11 == null) {

			jPanel11 = new JPanel();

			jPanel11.setLayout(new BorderLayout());

			jPanel11.add(getJPanel5(), BorderLayout.CENTER);

			// jLabel31 serves as a gray header above the server section.
			jPanel11.add(getJLabel31(), BorderLayout.NORTH);

		}

		return jPanel11;

	}

	/**
	 * This method initializes jPanel7
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel7() {

		if (jPanel7 == null) {

			jPanel7 = new JPanel();

			// getJPanel7() here returns the panel stored on the previous line, so BoxLayout gets
			// its own target; calling the getter before that assignment would recurse without end.
			jPanel7.setLayout(new BoxLayout(getJPanel7(), BoxLayout.Y_AXIS));

			// With Y_AXIS the add order is top to bottom: the server section first, then the
			// window section.
			jPanel7.add(getJPanel11(), null);

			jPanel7.add(getJPanel10(), null);

		}

		return jPanel7;

	}

	/**
	 * This method initializes jButton1
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJButton1() {

		if (jButton1 == null) {

			jButton1 = new JButton();

			jButton1.setText("320x240");

			// The same zero margin is used on all four size buttons, keeping the row compact.
			jButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jButton1;

	}

	/**
	 * This method initializes jButton2
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJButton2() {

		if (jButton2 == null) {

			jButton2 = new JButton();

			jButton2.setText("640x480");

			jButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jButton2;

	}

	/**
	 * This method initializes jButton3
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJButton3() {

		if (jButton3 == null) {

			jButton3 = new JButton();

			jButton3.setText("800x600");

			jButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jButton3;

	}

	/**
	 * This method initializes jButton4
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJButton4() {

		if (jButton4 == null) {

			jButton4 = new JButton();

			jButton4.setText("1280x960");

			jButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jButton4;

	}

	/**
	 * This method initializes jLabel31
	 * 
	 * @return javax.swing.JLabel
	 */

	private JLabel getJLabel31() {

		if (jLabel31 == null) {

			jLabel31 = new JLabel();

			jLabel31.setBackground(new java.awt.Color(220, 220, 220));

			jLabel31.setText("サーバ");

			// The gray set above is painted only because the label is opaque; painting happens
			// later, so the order of these two calls does not matter.
			jLabel31.setOpaque(true);

		}

		return jLabel31;

	}

	/**
	 * This method initializes jLoaderButton
	 * 
	 * @return javax.swing.JButton
	 */

	private JButton getJLoaderButton() {

		if (jLoaderButton == null) {

			jLoaderButton = new JButton();

			jLoaderButton.setText("ロダ");

			jLoaderButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

			// jToggleButton must already exist when this runs. getJPanel builds it through
			// getJPanel1 before reaching this getter through getJCardPanel.
			jToggleButton.setText("設定");

			jToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		}

		return jLoaderButton;

	}

	/**
	 * This method initializes jPanel9
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel9() {

		if (jPanel9 == null) {

			GridLayout gridLayout1 = new GridLayout();

			// One row and zero columns put every child in a single row; only jPanel26 is added.
			gridLayout1.setRows(1);

			jPanel9 = new JPanel();

			jPanel9.setLayout(gridLayout1);

			jPanel9.add(getJPanel26(), null);

		}

		return jPanel9;

	}

	/**
	 * This method initializes jPanel12
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel12() {

		if (jPanel12 == null) {

			GridLayout gridLayout2 = new GridLayout();

			// In one row, the two children get equal widths: the position button on the left, the
			// opacity slider on the right.
			gridLayout2.setRows(1);

			jPanel12 = new JPanel();

			jPanel12.setLayout(gridLayout2);

			jPanel12.add(getJPanel19(), null);

			jPanel12.add(getJPanel18(), null);

		}

		return jPanel12;

	}

	/**
	 * This method initializes jPanel18
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel18() {

		if (jPanel18 == null) {

			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			gridBagConstraints.gridx = 0;

			// ipadx widens jPanel4 by 50 pixels beyond its requested width, giving the slider more
			// room to travel.
			gridBagConstraints.ipadx = 50;

			gridBagConstraints.gridy = 0;

			jPanel18 = new JPanel();

			jPanel18.setLayout(new GridBagLayout());

			jPanel18.add(getJPanel4(), gridBagConstraints);

		}

		return jPanel18;

	}

	/**
	 * This method initializes jPanel19
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel19() {

		if (jPanel19 == null) {

			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

			gridBagConstraints1.gridx = 0;

			// A single cell with the default CENTER anchor centers the button within its half of
			// the row.
			gridBagConstraints1.gridy = 0;

			jPanel19 = new JPanel();

			jPanel19.setLayout(new GridBagLayout());

			jPanel19.add(getJButton(), gridBagConstraints1);

		}

		return jPanel19;

	}

	/**
	 * This method initializes jPanel21
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel21() {

		if (jPanel21 == null) {

			jPanel21 = new JPanel();

			// getJPanel21() returns the panel already assigned above, so the BoxLayout targets
			// this panel; the same self-reference appears in getJPanel7 and getJPanel8.
			jPanel21.setLayout(new BoxLayout(getJPanel21(), BoxLayout.Y_AXIS));

			jPanel21.add(getJScrollPane1(), null);

		}

		return jPanel21;

	}

	/**
	 * This method initializes jPanel20
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel20() {

		if (jPanel20 == null) {

			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

			gridBagConstraints2.gridx = 0;

			gridBagConstraints2.anchor = GridBagConstraints.CENTER;

			// An 8-pixel left inset keeps the label off the panel edge.
			gridBagConstraints2.insets = new java.awt.Insets(2, 8, 2, 0);

			gridBagConstraints2.gridy = 0;

			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

			gridBagConstraints3.gridx = 1;

			gridBagConstraints3.ipady = 0;

			gridBagConstraints3.insets = new java.awt.Insets(2, 10, 2, 10);

			// ipadx adds 20 pixels to the text field beyond its 10-column width.
			gridBagConstraints3.ipadx = 20;

			gridBagConstraints3.gridy = 0;

			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();

			gridBagConstraints4.gridx = 2;

			gridBagConstraints4.insets = new java.awt.Insets(2, 0, 2, 0);

			gridBagConstraints4.gridy = 0;

			jPanel20 = new JPanel();

			jPanel20.setLayout(new GridBagLayout());

			// The add order is loader, field, label, but gridx 2, 1 and 0 place them label, field,
			// loader from left to right; the constraints decide the visual order, not the add
			// order.
			jPanel20.add(getJLoaderButton(), gridBagConstraints4);

			jPanel20.add(getJTextField(), gridBagConstraints3);

			jPanel20.add(getJLabel(), gridBagConstraints2);

		}

		return jPanel20;

	}

	/**
	 * This method initializes jPanel8
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel8() {

		if (jPanel8 == null) {

			jPanel8 = new JPanel();

			// Same self-reference as in getJPanel7; the channel row is stacked above the checkbox
			// row.
			jPanel8.setLayout(new BoxLayout(getJPanel8(), BoxLayout.Y_AXIS));

			jPanel8.add(getJPanel22(), null);

			jPanel8.add(getJPanel25(), null);

		}

		return jPanel8;

	}

	/**
	 * This method initializes jPanel22
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel22() {

		if (jPanel22 == null) {

			jPanel22 = new JPanel();

			jPanel22.setLayout(new BorderLayout());

			// WEST keeps the channel row at its preferred width on the left instead of stretching
			// it across.
			jPanel22.add(getJPanel20(), BorderLayout.WEST);

		}

		return jPanel22;

	}

	/**
	 * This method initializes jPanel24
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel24() {

		if (jPanel24 == null) {

			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();

			gridBagConstraints5.gridx = 0;

			gridBagConstraints5.anchor = GridBagConstraints.NORTH;

			// REMAINDER in both directions makes the checkbox the last cell of its row and column,
			// and NORTH with fill NONE keeps it at its preferred size at the top of that cell.
			gridBagConstraints5.gridwidth = GridBagConstraints.REMAINDER;

			gridBagConstraints5.gridheight = GridBagConstraints.REMAINDER;

			gridBagConstraints5.fill = GridBagConstraints.NONE;

			gridBagConstraints5.gridy = 0;

			jPanel24 = new JPanel();

			jPanel24.setLayout(new GridBagLayout());

			jPanel24.add(getJCheckBox(), gridBagConstraints5);

		}

		return jPanel24;

	}

	/**
	 * This method initializes jPanel25
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel25() {

		if (jPanel25 == null) {

			jPanel25 = new JPanel();

			jPanel25.setLayout(new BorderLayout());

			// WEST aligns the checkbox's panel to the left, under the channel row.
			jPanel25.add(getJPanel24(), java.awt.BorderLayout.WEST);

		}

		return jPanel25;

	}

	/**
	 * This method initializes jPanel23
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel23() {

		if (jPanel23 == null) {

			jPanel23 = new JPanel();

			jPanel23.setLayout(new BorderLayout());

			// NORTH gives jPanel8 only its preferred height, so extra space goes to the log area
			// in jPanel5.
			jPanel23.add(getJPanel8(), java.awt.BorderLayout.NORTH);

		}

		return jPanel23;

	}

	/**
	 * This method initializes jPanel27
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel27() {

		if (jPanel27 == null) {

			jPanel27 = new JPanel();

			jPanel27.setLayout(new BorderLayout());

			// The card key used by getJCardPanel.
			jPanel27.setName("jPanel27");

			jPanel27.add(getJPanel3(), BorderLayout.CENTER);

		}

		return jPanel27;

	}

	/**
	 * This method initializes jPanel26
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanel26() {

		if (jPanel26 == null) {

			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();

			// The four buttons sit in gridx 0 to 3 of row 0, each with 10-pixel left and right
			// insets, so neighbors end up 10+10 = 20 pixels apart and the outer buttons sit 10
			// pixels in from the group's edges.
			gridBagConstraints9.gridx = 3;

			gridBagConstraints9.insets = new java.awt.Insets(0, 10, 0, 10);

			gridBagConstraints9.gridy = 0;

			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();

			gridBagConstraints8.gridx = 2;

			gridBagConstraints8.insets = new java.awt.Insets(0, 10, 0, 10);

			gridBagConstraints8.gridy = 0;

			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();

			gridBagConstraints7.gridx = 1;

			gridBagConstraints7.insets = new java.awt.Insets(0, 10, 0, 10);

			gridBagConstraints7.gridy = 0;

			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();

			gridBagConstraints6.gridx = 0;

			gridBagConstraints6.insets = new java.awt.Insets(0, 10, 0, 10);

			gridBagConstraints6.gridy = 0;

			jPanel26 = new JPanel();

			jPanel26.setLayout(new GridBagLayout());

			jPanel26.add(getJButton1(), gridBagConstraints6);

			jPanel26.add(getJButton2(), gridBagConstraints7);

			jPanel26.add(getJButton3(), gridBagConstraints8);

			jPanel26.add(getJButton4(), gridBagConstraints9);

		}

		return jPanel26;

	}

}
