import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

class TextIO {

	/**
	 * The whole text at the URL, line ends kept; null when it cannot be read.
	 */
	static String read(String url){
		try{
			InputStream in = new URL(url).openStream();
			byte[] b = in.readAllBytes();
			in.close();
			return new String(b, "UTF-8");
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Overwrites the file with the text as UTF-8; an error is printed, not thrown.
	 */
	static void write(String text, String file){
		try{
			FileOutputStream out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
