/*
 * Supplies the default way to turn compiler-generated references into reflection objects. Class
 * and package requests wrap the Java class in a new reference object. Function and property
 * references are returned as they are, since those reference types already implement the matching
 * reflection interfaces. Every method is open, so a subclass can override any of them. Lambda
 * rendering reads the lambda's first generic interface and shortens the names of the standard
 * function types.
 */
package app.compat

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionFactory {
    open fun createKotlinClass(javaClass: Class<*>): KClass<*> {
        return ClassReference(javaClass)
    }

    open fun function(reference: FunctionReference): KFunction<*> {
        return reference
    }

    open fun createKotlinPackage(javaClass: Class<*>, moduleName: String): KDeclarationContainer {
        // The module name is stored as given; kPackage passes an empty string.
        return PackageReference(javaClass, moduleName)
    }

    open fun property0(reference: PropertyReference0): KProperty0<*> {
        return reference
    }

    open fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
        return reference
    }

    open fun property1(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }

    open fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return reference
    }

    open fun property2(reference: PropertyReference2): KProperty2<*, *, *> {
        return reference
    }

    open fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> {
        return reference
    }

    open fun renderLambdaToString(lambda: FunctionBase<*>): String {
        // Only the first generic interface is read, so the lambda class must declare its function
        // type first.
        val superName = lambda::class.java.genericInterfaces[0].toString()
        if (superName.startsWith("kotlin.jvm.functions.")) {
            // Drops the 21-character prefix kotlin.jvm.functions., so
            // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
            // Function1<java.lang.String, kotlin.Unit>.
            return superName.substring(21)
        }
        return superName
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String {
        // The cast selects the FunctionBase overload; without it, overload resolution would pick
        // this method again and recurse forever.
        return renderLambdaToString(lambda as FunctionBase<*>)
    }
}
