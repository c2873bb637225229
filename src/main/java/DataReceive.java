/*
 * Handles one received payload on its own thread. received or receivedData fills time and data and
 * starts the thread only when there are more than 10 bytes. run drops payloads from a sender whose
 * address hash is in the server's NG table when nglevel is above 1, and saves text payloads as a
 * .txt file. Other payloads are decoded as images, saved as PNG and added to the viewer; for
 * senders not in the table a sound plays and the image is shown.
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.swing.ImageIcon;

class DataReceive extends Thread {

	Socket socket = null;
	DrawcastServer server = null;
	PixelTransWindow sw = null;//SwingWindow

	long time;
	byte[] data;
	ImgViewer iv;

	String md5 = "";

	public void run(){

		if(socket != null){
			md5 = Digest.getMD5UTF8(socket.getInetAddress().toString());
		}

		if(server.nghash.containsKey(md5)){
			if(Setting.getint("nglevel") > 1){
				return;
			}
		}

		time = server.getTimeHashMap(time);

		String txtfile = Dir.addsl(Setting.get("savedir")) + time + ".txt";

		// A "600," found in the first 10 bytes at any position but the first marks a text payload;
		// "x600,..." (index 1) counts as text.
		if(new String(data,0,10).indexOf("600,") > 0){
			TextIO.write(new String(data) , txtfile);
			return;
		}

		try{
			BufferedImage img = BufferedImageIO.byte2image(data);

			if(img != null){

				String imgfile = Dir.addsl(Setting.get("savedir"))+time+".png";
				BufferedImageIO.imgOut(img, imgfile);
				iv.addImage2(imgfile , txtfile , md5);

				if(!server.nghash.containsKey(md5)){
					// server.lock makes concurrent receivers show their images one at a time; the
					// local time here is seconds from display_time, for which the window stays up.
					synchronized (server.lock){

						playSound();

						if(sw == null) sw = new PixelTransWindow();
						int time = Setting.getint("display_time");

						ImageIcon icon = new ImageIcon(imgfile);
						sw.setImageIcon(icon,true);
						try{
							sleep(time * 1000);
						}catch(Exception e){e.printStackTrace();}
						sw.dispose();
						sw = null;
					}
				}

				return;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}

		server.log("受信データは画像でないか、壊れています。");

	}

	private void playSound(){
		try{
			AudioInputStream audioStream = AudioSystem.getAudioInputStream( this.getClass().getResourceAsStream( "./sound.wav" ) );
			AudioFormat format = audioStream.getFormat();
			DataLine.Info info = new DataLine.Info( Clip.class, format );
			Clip line = (Clip) AudioSystem.getLine( info );
			//別の音が再生中なら停止する
			if(server.soundClip != null){
				if(server.soundClip.isActive()){
					server.soundClip.stop();
				}
				server.soundClip.close();
			}
			server.soundClip = line;
			line.open( audioStream );
			line.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void received(byte[] byteArray){
		byte[] byteArrayData = null;
		try{

			ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
			DataInputStream in = new DataInputStream(bais);

			time = System.currentTimeMillis();

			int size = in.available();
			byteArrayData = new byte[size];
			in.read(byteArrayData);
			in.close();
			bais.close();

		}catch(IOException e){
			time = System.currentTimeMillis();
			e.printStackTrace();
		}

		data = byteArrayData;
		if(data.length > 10) start();
	}

	public void receivedData(byte[] byteArray){
		byte[] byteArrayData = null;
		try{

			ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
			DataInputStream in = new DataInputStream(bais);

			// The payload starts with an 8-byte long time stamp, followed by the data.
			time = in.readLong();

			int size = in.available();
			byteArrayData = new byte[size];
			in.read(byteArrayData);
			in.close();
			bais.close();

		}catch(IOException e){
			time = System.currentTimeMillis();
			e.printStackTrace();
		}

		data = byteArrayData;
		if(data != null && data.length > 10) start();
	}
}
