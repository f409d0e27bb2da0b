// Stand-in for SQLCipher's net.sqlcipher.SQLException. SQLCipher is served only as an AAR of native
// libraries built for Android, which do not load on the JVM. This is Android's SQLException under
// SQLCipher's name.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {

	public SQLException() {
	}

	public SQLException(String error) {
		super(error);
	}
}
