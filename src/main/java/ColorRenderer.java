/*
 * Renders each list entry by returning the entry itself, a MyJLabel, restyled: colour and bevel
 * follow selection, and its text shows the file and id, or BAN if the id is in the viewer's NG
 * table.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.BevelBorder;

//カスタムレンダラ
class  ColorRenderer implements ListCellRenderer{

	//カスタムレンダラ指定のメソッド
	public Component getListCellRendererComponent(
			JList list,
			Object object,
			int index,
			boolean isSelected,
			boolean hasFocus)
	{

		MyJLabel label = null;

		try{
			label = (MyJLabel)object;
			if(isSelected){
				label.setBackground(label.selectColor);
				label.setBorder(new BevelBorder(BevelBorder.LOWERED));
			}else{
				label.setBackground(label.baseColor);
				label.setBorder(new BevelBorder(BevelBorder.RAISED));
			}

			// Entries without a viewer keep their current text; a non-MyJLabel entry makes the
			// method return null.
			if(label.iv != null){
				if(label.iv.dcs.nghash.containsKey(label.id)){
					label.setBackground(Color.black);
					label.setText("BAN");
				}else{
					label.setText("<html>" + label.file + "<br>" + label.id);
				}
			}

		}catch(ClassCastException e){
			e.printStackTrace();
		}

		return label;
	}
}
