/*
 * Static helpers that move images between byte arrays, URLs, files and TYPE_INT_ARGB copies, and
 * reshape them. Most methods redraw the input into a new ARGB image through a Graphics object and
 * then flush the input, so callers get a fresh image of a single pixel type. byte2image reuses
 * imgCopy for that conversion. The file and URL helpers report failure by printing a stack trace
 * or returning null rather than throwing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.AreaAveragingScaleFilter;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

// Common BufferedImage methods
public class BufferedImageIO{

	/**
	 * Encodes a blank 200x200 ARGB image as PNG and prints how many bytes that took.
	 */
	public static void main(String args[]) throws IOException{

		// New image
		BufferedImage image = new BufferedImage(200,200,BufferedImage.TYPE_INT_ARGB);

		// Convert BufferedImage to a byte array with a PNG compression
		byte[] b = image2byte(image, "png");

		System.out.println(b.length);

	}


	static BufferedImage newImage(int w, int h){
		return new BufferedImage(w, h,BufferedImage.TYPE_INT_ARGB);
	}

	public static byte[] image2byte(BufferedImage image, String imageFormat) throws IOException{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		BufferedOutputStream os = new BufferedOutputStream(bos);
		image.flush();
		// If ImageIO has no writer for imageFormat, write returns false and the returned array is
		// empty.
		ImageIO.write(image, imageFormat, os);
		// The buffered stream is flushed and closed before toByteArray so that bytes still held in
		// its buffer reach bos.
		os.flush();
		os.close();
		return bos.toByteArray();
	}

	static BufferedImage byte2image(byte[] byteArray) throws IOException{

		BufferedImage image = null;
		BufferedImage image2 = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);

		// ImageIO.read gives null when no reader recognises the bytes; imgCopy then fails on the
		// null, prints the trace and returns null, so undecodable data yields null here.
		image = ImageIO.read(bais);

		image2 = BufferedImageIO.imgCopy(image);

		if(image != null) image.flush();
		return image2;
	}

	/**
	 * Reads the image at a URL string and returns an ARGB copy; a malformed URL, a read error or
	 * an unreadable image (read returns null, so getWidth throws) all end in null.
	 */
	static BufferedImage imgIn (String file){
		BufferedImage readImage = null;

		try{
			readImage = ImageIO.read(new URL(file));

			// Convert the image to TYPE_INT_ARGB image
			BufferedImage newbimg = new BufferedImage(readImage.getWidth(),readImage.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics g = newbimg.getGraphics();
			g.drawImage(readImage, 0, 0, null);
			g.dispose();
			readImage.flush();

			return newbimg;
		}catch(Exception e){
			readImage = null;
		}

		return readImage;
	}



	static void imgOut (BufferedImage image , String file){
		try{
			// Writes PNG whatever the file name's extension is; errors are printed, not thrown.
			ImageIO.write(image,"png", new File(file));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	static BufferedImage scaleImage(BufferedImage image, int w, int h) {
		if(image == null) { return null; }
		BufferedImage newImage = new BufferedImage(w, h,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = newImage.createGraphics();
		// Area averaging blends source pixels into the target size, which smooths reductions; the
		// filtered producer becomes an Image drawn at the origin of a new w by h ARGB image.
		ImageFilter imgfilter = new AreaAveragingScaleFilter(w, h);
		ImageProducer ip = new FilteredImageSource(image.getSource(), imgfilter);
		Image createImage = Toolkit.getDefaultToolkit().createImage(ip);
		g2d.drawImage(createImage, 0, 0, null);
		g2d.dispose();
		return newImage;
	}

	static BufferedImage changeTransparent(BufferedImage img,Color c){

		// Convert to TYPE_INT_ARGB
		BufferedImage newbimg = new BufferedImage(img.getWidth(),img.getHeight(),BufferedImage.TYPE_INT_ARGB);
		Graphics g = newbimg.getGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		img.flush();

		// Matching compares all 32 ARGB bits, so a pixel must also share c's alpha: Color.white is
		// 0xFFFFFFFF and does not match a half-transparent white pixel. Matches become 0, fully
		// transparent.
		int transparentRgb = c.getRGB();

		for(int y = 0; y < newbimg.getHeight();y++){
			for(int x = 0; x < newbimg.getWidth();x++){
				if(newbimg.getRGB(x, y) == transparentRgb ){
					newbimg.setRGB(x, y, 0);
				}
			}
		}

		return newbimg;
	}


	/**
	 * Copies img into a new ARGB image of the same size; a null img makes getWidth throw, so the
	 * trace is printed and null is returned.
	 */
	static BufferedImage imgCopy(BufferedImage img){

		BufferedImage newbimg = null;

		try{
			newbimg =  new BufferedImage(img.getWidth(),img.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics g = newbimg.getGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
			img.flush();
		}catch(Exception e){
			e.printStackTrace();
		}

		return newbimg;
	}

	static BufferedImage imgBackgroundFillColor(BufferedImage img,Color c){

		BufferedImage newbimg = null;

		try{
			newbimg =  new BufferedImage(img.getWidth(),img.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics g = newbimg.getGraphics();

			g.setColor(c);
			// The fill comes first so that img, drawn over it, shows c through its transparent and
			// partly transparent pixels.
			g.fillRect(0,0,img.getWidth(),img.getHeight());
			g.drawImage(img, 0, 0, null);
			g.dispose();
			img.flush();

		}catch(Exception e){
			e.printStackTrace();
		}

		return newbimg;
	}

}
