/*
 * Tests JniUtil by running its main with and without an argument while capturing its standard
 * output, and checks that getErrorInfo maps known codes to messages and unknown codes to an empty
 * string.
 */
package jni;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class JniUtilTest {

	private static String runMain(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output goes to a UTF-8 buffer. The finally block restores the old stream, so a throwing
		// main cannot leave later tests writing into the buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			JniUtil.main(args);
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8").trim();
	}

	@Test
	public void mainChecksLicenseFile() throws Exception {
		// No dongle is attached, so the stand-in reports code 1.
		assertEquals("未发现加密狗或打开错误", runMain("pom.xml"));
	}

	@Test
	public void mainWithoutArgumentPrompts() throws Exception {
		assertEquals("请输入license文件路", runMain());
	}

	@Test
	public void getErrorInfoMapsCodes() {
		assertEquals("License过期", JniUtil.getErrorInfo(11L));
		assertEquals("Tsl初始化失败", JniUtil.getErrorInfo(20L));
		// 12 and -1 have no mapped message, so an empty string is expected.
		assertEquals("", JniUtil.getErrorInfo(12L));
		assertEquals("", JniUtil.getErrorInfo(-1L));
	}
}
