package _System;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;

/**
 * A decimal written onto a stream through its helper comes back as the same number.
 */
class DecimalTest {
	@Test
	void decimalWithANegativeScaleIsWrittenAndReadAsItsNumber() throws Exception {
		ORB orb = ORB.init(new String[0], null);
		((org.omg.CORBA_2_3.ORB) orb).register_value_factory(DecimalHelper.id(), new DecimalFactory());
		Decimal d = new DecimalImpl();
		d.fromBigDecimal(new BigDecimal("-1.2E+3"));
		OutputStream out = orb.create_output_stream();
		DecimalHelper.write(out, d);
		assertEquals(new BigDecimal("-1200"), DecimalHelper.read(out.create_input_stream()).toBigDecimal());
	}
}
