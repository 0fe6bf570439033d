/*
 * Stub reporting the IDLType repository id whose operations do no remote work: type and def_kind
 * both return null and destroy does nothing, so callers must cope with null results.
 */
package CORBA;

import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.portable.ObjectImpl;

public class _IDLTypeStub extends ObjectImpl implements org.omg.CORBA.IDLType, IDLType {
	private static final long serialVersionUID = 1166632188764770714L;
	private String[] ids = { "IDL:omg.org/CORBA/IDLType:1.0" };
	@Override
	public String[] _ids() {
		return ids;
	}

	public static final Class<CORBA.IDLTypeOperations> _opsClass = CORBA.IDLTypeOperations.class;

	@Override
	public org.omg.CORBA.TypeCode type() {
		return null;
	}

	@Override
	public DefinitionKind def_kind() {
		return null;
	}

	@Override
	public void destroy() {
	}

}
