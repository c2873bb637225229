/**
 * Names of the settings file and the NG list file.
 */
class Conf{

	static String inifile = "drawcast.ini";
	static String ngfile = "NGList.txt";
}
