package app.support;

import callables.UnaryFunction;

import lambdas.BaseLambda;

public final class TypeDescriptorMapper extends BaseLambda implements UnaryFunction {
    public static final TypeDescriptorMapper INSTANCE;

    static {
        // A shared stateless instance taking one argument.
        INSTANCE = new TypeDescriptorMapper(1);
    }

    public TypeDescriptorMapper(int arity) {
        super(arity);
    }

    // Names longer than one character become object descriptors; single characters are kept as they are
    @Override
    public final Object invoke(Object object) {
        String name = (String) object;
        return name.length() > 1 ? "L" + name + ";" : name;
    }
}
