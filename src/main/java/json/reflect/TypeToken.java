package json.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. The no-argument constructor reads the
 * type from the type parameter of a subclass, so it is available at runtime.
 */
public class TypeToken<T> {
  public final Type type;
  public final Class<? super T> typeRaw;
  public final int typeHash;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter. 
   * 
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type 
   * parameter in the anonymous class's type hierarchy so we can reconstitute it 
   * at runtime despite erasure. 
   */
  @SuppressWarnings("unchecked")
  public TypeToken() {
	  // For new TypeToken<List<String>>(){} the generic superclass is TypeToken<List<String>>,
	  // whose first type argument is List<String>.
	  Type superClass = getClass().getGenericSuperclass();
	    // A raw subclass, or TypeToken created without a subclass, yields a plain Class with no
	    // type argument.
	    if (superClass instanceof Class<?>) { // sanity check, should never happen
	      throw new RuntimeException("Missing type parameter.");
	    }
	    this.type = $Gson$Types.canonicalize(((ParameterizedType)superClass).getActualTypeArguments()[0]);
	    this.typeRaw = (Class<? super T>) $Gson$Types.getRawType(type);
	    // The hash is computed once; type is final, so it cannot change afterwards.
	    this.typeHash = type.hashCode();
  }

  /**
   * Constructs a type literal manually.
   */
  @SuppressWarnings("unchecked")
  public TypeToken(Type type) {
	  // Throws NullPointerException at once for a null type.
	  type.getClass(); // check no null
	    this.type = $Gson$Types.canonicalize(type);
	    this.typeRaw = (Class<? super T>) $Gson$Types.getRawType(this.type);
	    this.typeHash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken<?>
            && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return this.typeHash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
