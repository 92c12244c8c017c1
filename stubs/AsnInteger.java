/*
 * Holds an int, written as a BER INTEGER.
 */
import java.io.IOException;
import java.io.OutputStream;

import org.snmp4j.asn1.BER;

/**
 * Stand-in for the SNMP library's INTEGER value.
 */
public class AsnInteger extends AsnObject {

	int value;

	public AsnInteger(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	void write(OutputStream out) throws IOException {
		BER.encodeInteger(out, BER.INTEGER, value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
