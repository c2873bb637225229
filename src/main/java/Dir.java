/*
 * Directory and path string helpers.
 */
import java.io.File;

public class Dir {

	static boolean mkdir(String dir){
		try{
			File mydir = new File(dir);
			// True if the directory exists or was created, false otherwise.
			if(mydir.isDirectory()) return true;
			boolean chk = mydir.mkdirs();
			return chk;
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * Appends a slash unless the path is null, empty or already ends with one: "out" becomes
	 * "out/".
	 */
	static String addsl(String dir){
		if(dir != null){
			if(!dir.equals("")){
				if(!dir.substring(dir.length()-1).equals("/")){
					dir += "/";
				}
			}
		}
		return dir;
	}
}
