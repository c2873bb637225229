import java.security.MessageDigest;

class Digest {

	/**
	 * 32 lower-case hex digits of the MD5 of the UTF-8 bytes.
	 */
	static String getMD5UTF8(String str){
		try{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(str.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for(int i = 0; i < b.length; i++){
				// The mask keeps a negative byte positive: -1 prints as ff, not ffffffff.
				sb.append(String.format("%02x", b[i] & 0xff));
			}
			return sb.toString();
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}
}
