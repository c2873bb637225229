/*
 * Keeps application settings in static Properties. set and load fill prop, and get looks a key up
 * there first, then in a defaults table built on first use. save writes prop back to Conf.inifile.
 * getint and getfloat parse the value found and, if parsing fails, parse the default instead.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class Setting {
	static Properties prop;
	static Properties defaultprop;

	Setting(){}

	public static void main(String[] args){
		load();
		System.out.println(prop.getProperty("x"));
		save();
	}

	static void set(String key,String value){
		// Created on demand so set works before load; values stay in memory until save.
		if(prop==null){prop=new Properties();}
		prop.setProperty(key,value);
	}

	static Properties getDefault(){
		if(defaultprop==null){
			defaultprop = new Properties();
			defaultprop.setProperty("ip", "127.0.0.1");
			defaultprop.setProperty("port", "14288");

			defaultprop.setProperty("server_x", "100");
			defaultprop.setProperty("server_y", "100");
			defaultprop.setProperty("server_width", "320");
			defaultprop.setProperty("server_height", "340");

			defaultprop.setProperty("window_x", "100");
			defaultprop.setProperty("window_y", "100");
			defaultprop.setProperty("window_width", "640");
			defaultprop.setProperty("window_height", "480");

			defaultprop.setProperty("thumbwidth", "120");
			defaultprop.setProperty("thumbheight", "90");

			defaultprop.setProperty("display_time", "10");
			defaultprop.setProperty("displayback_time", "0");

			defaultprop.setProperty("savedir", "data/");
			defaultprop.setProperty("alpha", "0.7");
			defaultprop.setProperty("bgimage", "bgimage.png");

			defaultprop.setProperty("receive_hostory_num", "100");
			defaultprop.setProperty("send_hostory_num", "30");

			defaultprop.setProperty("nglevel", "1");
			defaultprop.setProperty("baseurl", "http://host.example/drawcast/");

			defaultprop.setProperty("ch_name", "");

		}
		return defaultprop;
	}

	/**
	 * A stored value such as "abc" falls back to the default, but a key with no default makes the
	 * second parse throw NumberFormatException out of the catch.
	 */
	static int getint(String str){
		try{
			return Integer.parseInt(get(str));
		}catch(Exception e){
			e.printStackTrace();
			return Integer.parseInt(getDefault().getProperty(str));
		}
	}

	static float getfloat(String str){
		try{
			return Float.parseFloat(get(str));
		}catch(Exception e){
			e.printStackTrace();
			return Float.parseFloat(getDefault().getProperty(str));
		}
	}

	static String get(String str){
		// containsKey, not a null check, decides the fallback, so a stored empty string is
		// returned as it is.
		if(prop!=null&&prop.containsKey(str)){
			return prop.getProperty(str);
		}else{
			return getDefault().getProperty(str);
		}
	}



	static void load(){
		// Replaced before reading, so a missing file leaves an empty table and gets return
		// defaults until set is called.
		prop=new Properties();
		try {
			FileInputStream in = new FileInputStream(Conf.inifile);
			prop.load(in);
			in.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static void save(){
		// Nothing is written when neither set nor load has run.
		if(prop!=null){
			try {
				FileOutputStream out = new FileOutputStream(Conf.inifile);
				prop.store(out,"drawcast setting file");
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
