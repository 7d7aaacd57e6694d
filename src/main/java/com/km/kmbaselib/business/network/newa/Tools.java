/*
 * Static helpers for a networking layer: AES-CBC encryption and decryption of strings under a key
 * taken from an MD5 hash of a secret, optionally mixed with a nonce, plus the hex conversions
 * those methods use for input and output. It also has a SHA-1 hex digest, random
 * lowercase-alphanumeric strings, multipart SMS sending, a contact's name and number lookup, and
 * network type and availability checks. The encode and decode methods share one algorithm and one
 * IV, so text decodes only with the same secret string and nonce used to encode it.
 */
package com.km.kmbaselib.business.network.newa;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.atm.spm.ext.LogUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

public class Tools {
	private static String SENT_SMS_ACTION = "SENT_SMS_ACTION";

	/**
	 * CBC with PKCS5 padding rounds the ciphertext up to the next multiple of 16 bytes, e.g. an
	 * 11-byte number becomes 16 bytes, which is 32 hex characters.
	 */
	private static final String CIPHER_ALGO = "AES/CBC/PKCS5Padding";

	/**
	 * Every encode and decode call uses this same IV, and decoding works only with the IV used to
	 * encode, so changing it makes earlier ciphertexts unreadable.
	 */
	private static final byte[] iv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private static final IvParameterSpec ivspec = new IvParameterSpec(iv);

	/**
	 * Returns the index of the first element equal to findString, or -1 when the array is null or
	 * empty, the target is empty, or nothing matches; a null element throws NullPointerException.
	 */
	private static int getLocation(String[] strArray , String findString){
		if(strArray == null || strArray.length == 0 || TextUtils.isEmpty(findString)){
			return -1;
		}
		int len = strArray.length;
		int location = -1;
		for(int i=0;i<len;i++){
			if(strArray[i].equals(findString)){
				location = i;
				break;
			}
		}
		return location;
	}

    /*** 加密方式1  **/
	public static String encodeNumber(String number,String CIPHER_SECKEY){
		// An MD5 digest is 16 bytes, so this is AES-128; the result is uppercase hex of the
		// ciphertext, or an empty string if any step throws, for example on a null number or key.
		String encNumber = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so encoder and decoder must share it to
			// derive the same key from a non-ASCII secret.
			digest.update(CIPHER_SECKEY.getBytes());

			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance(CIPHER_ALGO);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,ivspec);
			byte[] encrypted_bytes = cipher.doFinal(number.getBytes());
			
			encNumber = Tools.byteArrayToHexString(encrypted_bytes);
			Log.e("aa","encNumber : "+encNumber);
			
		}  catch (Exception e) {
			encNumber = "";
		}
		
		return encNumber;
	}

    /*** 加密方式2  **/
	public static String encodeNumber(String nonceStr,String number,String CIPHER_SECKEY){
		// The key is MD5 of the secret bytes followed by the nonce bytes; the order of the two
		// updates matters, so the matching decodeNumber must be given the same nonce.
		String encNumber = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(CIPHER_SECKEY.getBytes());
			digest.update(nonceStr.getBytes());

			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance(CIPHER_ALGO);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,ivspec);
			byte[] encrypted_bytes = cipher.doFinal(number.getBytes());
			
			encNumber = Tools.byteArrayToHexString(encrypted_bytes);
			Log.e("aa","   :   "+encNumber);
		}  catch (Exception e) {
			encNumber = "";
		}
		
		return encNumber;
	}
	/**   获取解密方式3   **/
	public static String decodeNumber(String encNumber,String CIPHER_SECKEY) {
		// Reverses the two-argument encodeNumber: hex to bytes, decrypt, then bytes to a string in
		// the default charset; a wrong key or damaged hex usually makes doFinal fail on padding,
		// which is caught and returned as "".
		String originalNumber = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(CIPHER_SECKEY.getBytes());
			
			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance(CIPHER_ALGO);
			// Hex is parsed before the cipher starts, so an odd-length input throws here and also
			// ends in an empty result.
			byte[] byteData = Tools.hexStringToByteArray(encNumber);
			
			// Decrypt the message
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec,ivspec);
			byte[] decrypted = cipher.doFinal(byteData);
			originalNumber = new String(decrypted);

			Log.e("aa","encNumber : "+encNumber);
			
			
		} catch (Exception e) {
			originalNumber = "";
		}
		
		return originalNumber;
	}

	/**
	 * 解密方式4
	 * @param nonceStr
	 * @param encNumber
	 * */
	public static String decodeNumber(String nonceStr,String encNumber,String CIPHER_SECKEY) {
		// Decodes output of the three-argument encodeNumber; the nonce must equal the one used
		// there, or the derived key differs and the result is "".
		String originalNumber = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(CIPHER_SECKEY.getBytes());
			digest.update(nonceStr.getBytes());
			
			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance(CIPHER_ALGO);
			byte[] byteData = Tools.hexStringToByteArray(encNumber);
			
			// Decrypt the message
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec,ivspec);
			byte[] decrypted = cipher.doFinal(byteData);
			originalNumber = new String(decrypted);

			Log.e("aa","encNumber : "+encNumber);
			
			
		} catch (Exception e) {
			originalNumber = "";
		}
		
		return originalNumber;
	}

    /**
     * 将十六进制字符串转换为字节数组
     */
    public static byte[] hexStringToByteArray(String s) {
        // Each pair of characters becomes one byte, e.g. "3F" gives (3 << 4) + 15 = 63; an odd
        // length throws on the last charAt, and a non-hex character gives digit -1 and a wrong
        // byte with no error.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param b
     *            byte[] 需要转换的字节数组
     * @return String 十六进制字符串
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (byte bi : b) {
            // Masking turns the signed byte into 0..255, e.g. (byte) -1 becomes 255, "ff"; values
            // under 16 get a leading zero so every byte takes two characters, e.g. 10 becomes
            // "0a", later "0A".
            int v = bi & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }

        // Output is uppercase; hexStringToByteArray reads both cases, since Character.digit
        // accepts either.
        return sb.toString().toUpperCase();
    }
	
	/**
	 * 将明文字符串进行SHA-1加密
	 * */
	public static String sha1(String str) {
        // Null or empty input returns null instead of a digest.
        if (str == null || str.length() == 0) {
            return null;
        }
        char hexDigits[] = { '0', '1', '2', '3','4', '5', '6', '7',
        	'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
  
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            mdTemp.update(str.getBytes());
  
            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The high nibble is taken with a shift and mask: byte 0xAB is -85, its int form
                // shifts to 0x0FFFFFFA, and & 0xf leaves 0xA, 'a'; a 20-byte SHA-1 digest gives 40
                // lowercase characters.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }

	public static void sendSMS(Context context , String cNumbers, String mCode,String str) {
		SmsManager smsManager = SmsManager.getDefault();
		// The message is split into parts once, and the same parts go to each recipient.
		ArrayList<String> divideStrs  = smsManager.divideMessage(str);
		// Recipients are separated by ';'; split drops trailing empty entries, but "a;;b" yields
		// an empty middle entry.
		String [] numberStr = cNumbers.split(";");
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
		
		// One PendingIntent for SENT_SMS_ACTION is shared by each send, so a receiver of that
		// broadcast cannot tell which recipient it came from.
		PendingIntent mPI = PendingIntent.getBroadcast(context, 0,
            new Intent(SENT_SMS_ACTION), 0);
		sentIntents.add(mPI);
		Log.e("aa","发送号码的个数："+numberStr.length);
		try{
			// Both branches make the same call; because the catch sits outside the loop, one
			// failing recipient stops sends to all later ones.
			if(numberStr.length == 1){
				smsManager.sendMultipartTextMessage(numberStr[0], mCode, divideStrs, sentIntents, null);
			}else{
				for (int i = 0; i < numberStr.length; i++) {
					Log.e("aa","发送内容到："+numberStr[i]);
					smsManager.sendMultipartTextMessage(numberStr[i], mCode, divideStrs, sentIntents, null);
				}
			}
		}catch(Exception e){
			Log.e("aa","send SMS fail", e);
		}
	}

	/**
	 * 得到16位的随机字符
	 * @return
	 */
	public static String getRandomStr16(){
		// Sixteen characters, each drawn from 36 lowercase letters and digits, giving 36^16
		// possible values.
		String randomChars = "abcdefghijklmnopqrstuvwxyz0123456789";
		StringBuffer tempBuffer = new StringBuffer();
		Random random = new Random();
		for(int i=0;i<16;i++){
			int location = random.nextInt(randomChars.length());
			char randomChar = randomChars.charAt(location);
			tempBuffer.append(randomChar);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
		String date = sdf.format(new Date());
		String md5Str = MD5Utils.md5for16(randomChars+date+FunctionUtils.getDeviceName());
		return tempBuffer.toString();
	}

	/**
	 * 获得6位的随机字符
	 * @return
	 */
	public static String getRandomStr6(){
		// Same alphabet with 6 characters, giving 36^6 = 2,176,782,336 possible values.
		String randomChars = "abcdefghijklmnopqrstuvwxyz0123456789";
		StringBuffer tempBuffer = new StringBuffer();
		Random random = new Random();
		for(int i=0;i<6;i++){
			int location = random.nextInt(randomChars.length());
			char randomChar = randomChars.charAt(location);
			tempBuffer.append(randomChar);
		}
		return tempBuffer.toString();
	}

	/**
	 * 获取当前的网络类型
	 * @return 2G,3G,4G,WIFI,NONE
	 * */
	public static String getAPNType(Context context){
		// Returns "WIFI", "4G", "3G" or "2G"; "" for an active network that is neither Wi-Fi nor
		// mobile; "NONE" when there is no active network or a call throws.
		try{
			String apnType = "";
			Context mContext = context;
	        ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);        
	        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			
	        if(networkInfo == null){
	        	return "NONE";
	        }
	        
	        int nType = networkInfo.getType();
	        if(nType == ConnectivityManager.TYPE_WIFI){
	        	apnType = "WIFI";
	        }else if(nType == ConnectivityManager.TYPE_MOBILE){
	        	int networkType = networkInfo.getSubtype();
	        	
	        	// The TelephonyManager is consulted only for roaming on the EVDO_0 and CDMA
	        	// subtypes.
	        	TelephonyManager tm = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
	        	
	        	// Only LTE counts as 4G; newer subtypes fall to the final else and report "2G".
	        	if(networkType == TelephonyManager.NETWORK_TYPE_LTE){
	        		apnType = "4G";
	        	}else if ( networkType == TelephonyManager.NETWORK_TYPE_UMTS
	        		||networkType == TelephonyManager.NETWORK_TYPE_HSDPA
	        		||networkType == TelephonyManager.NETWORK_TYPE_HSUPA
	        		||networkType == TelephonyManager.NETWORK_TYPE_HSPA
	        		||networkType == TelephonyManager.NETWORK_TYPE_HSPAP
	        		||networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
	        		||networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
	        		|| (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tm.isNetworkRoaming() ) ){
	        		apnType = "3G";
	        	}else if( networkType == TelephonyManager.NETWORK_TYPE_GPRS 
	        				|| networkType == TelephonyManager.NETWORK_TYPE_EDGE ) {
	        		apnType = "2G";
	        	}else if(networkType == TelephonyManager.NETWORK_TYPE_CDMA && !tm.isNetworkRoaming() ){
	        		apnType = "2G";
	        	}else{
	        		apnType = "2G";
	        	}
	        }
	        return apnType;
		}catch(Exception e){
			e.printStackTrace();
			return "NONE";
		}
	}
	
	/**
	 * Reads the contact at uri, appends its display name to senderName, and puts each of its phone
	 * numbers into senderPhone; the caller supplies both outputs, and errors are logged, not
	 * thrown.
	 */
	public static void getPhoneContacts(Context context,Uri uri,StringBuilder senderName,JSONArray senderPhone) {
		
		if(senderPhone == null){
			return ;
		}
        try{
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
                // 取得联系人名字
            if(cursor != null){
                try {
                // The result of moveToFirst is not checked, so an empty cursor makes getString
                // throw; the finally still closes the cursor, and the outer catch logs the error.
                cursor.moveToFirst();
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                senderName.append(cursor.getString(nameFieldColumnIndex));
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 取得联系人电话
                Cursor cursor1 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                                , null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                // Phone rows are filtered by the contact's id and added in cursor order, so
                // duplicate numbers are kept.
                if (cursor1 != null && cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        do {
                            int phoneNumberColumnIndex = cursor1
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                            senderPhone.put(cursor1.getString(phoneNumberColumnIndex));
                        } while (cursor1.moveToNext());
                }
                cursor1.close();
                } finally {
                // Closing in finally frees the first cursor even when reading its columns throws.
                cursor.close();
                }
            }else{
            	Log.e("aa","get Contacts is fail");
            }
		
        }catch (Exception e) {
        	  LogUtil.e("aa", "onActivityResult.REQUEST_CONTACT=" + e.toString());
		}
	}
	
	/**
	 * 判断了网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns true if any network the manager reports is CONNECTED, not only the active one,
		// and false when there is no service or nothing is connected.
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
