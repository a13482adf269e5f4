/*
 * Exposes a native license-verification library to Java. Static native methods create and free a
 * verifier handle, check a license file, read its fields and return the last error code, which
 * getErrorInfo maps to a Chinese message. The main method shows the call order: initialize, create
 * a handle, verify, read the error, delete the handle, then finalize.
 */
package jni;

public class JniUtil {

	public static native boolean writeModule(int slot, String devicePwd, String usbkeyPin, int ulRetryCount);

	public static native boolean initVerify();
		
	/**
	 * Returns a native handle as a long. Pass it to the per-license methods below and release it
	 * with delVerifyClass.
	 */
	public static native long newVerifyClass();
	
	public static native boolean finiVerify();
	
	public static native boolean delVerifyClass(long verifyClass);
	
	public static native boolean verifyLicense(long verifyClass, String licenseFilePath);
	
	public static native String getControllerInfo(long verifyClass);
	
	public static native String getCustomerName(long verifyClass);
	
	public static native String getCustomerNo(long verifyClass);

	public static native String getReleaseTime(long verifyClass);
	
	public static native String getExpireTime(long verifyClass);
	
	public static native String getCheckType(long verifyClass);
	
	public static native String getRunENVInfo(long verifyClass);
	
	public static native String getLicenseVersion(long verifyClass);
	
	public static native String getLicenseNo(long verifyClass);
	
	public static native long getLastLsError(long verifyClass);
	
	/**
	 * Maps an error code to a fixed message. Codes 12 to 19, codes above 20 and negative codes
	 * match no branch and return the empty string.
	 */
	public static String getErrorInfo(long lsError) {
		String errorInfo = "";
		if (lsError == 0L) {
			errorInfo = "成功";
		} else if (lsError == 1L) {
			errorInfo = "未发现加密狗或打开错误";
		} else if (lsError == 2L) {
			errorInfo = "加密狗内部错误";
		} else if (lsError == 3L) {
			errorInfo = "加密狗类型错误";
		} else if (lsError == 4L) {
			errorInfo = "加密狗内部程序执行错误";
		} else if (lsError == 5L) {
			errorInfo = "License文件格式有误或不存在";
		} else if (lsError == 6L) {
			errorInfo = "环境信息不匹配";
		} else if (lsError == 7L) {
			errorInfo = "加密狗身份不匹配";
		} else if (lsError == 8L) {
			errorInfo = "RSA解密错误";
		} else if (lsError == 9L) {
			errorInfo = "密码错误";
		} else if (lsError == 10L) {
			errorInfo = "校验方式错误";
		} else if (lsError == 11L) {
			errorInfo = "License过期";
		} else if (lsError == 20L) {
			errorInfo = "Tsl初始化失败";
		}
		return errorInfo;
	}
	
	static {
		try {
			// Runs once when the class is initialized, so the library is loaded before any native
			// method is called.
			System.loadLibrary("VerifyJniWrap");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 测试License文件校验
	public static void main(String[] args) {
		// args[0] is the license file path. With no arguments, only a prompt is printed.
		if (args.length > 0) {
			JniUtil.initVerify();
			long verifyClass = JniUtil.newVerifyClass();
			JniUtil.verifyLicense(verifyClass, args[0]);
			long lsError = JniUtil.getLastLsError(verifyClass);
			System.out.println(JniUtil.getErrorInfo(lsError));
			JniUtil.delVerifyClass(verifyClass);
			JniUtil.finiVerify();
		} else {
			System.out.println("请输入license文件路");
		}
	}
}
