/*
 * Callbacks for walking a member's contents: visitAnnotation returns a ClassVisitor,
 * visitNestedClass returns another MemberVisitor for recursion, and visitEnd marks the end.
 */
package app.support;

import constants.ClassLiteral;

import names.ClassId;
import names.Name;

public interface MemberVisitor {
    ClassVisitor visitAnnotation(Name name);

    void visitConstant(Name name, Object value);

    void visitEnd();

    MemberVisitor visitNestedClass(ClassId classId, Name name);

    void visitNestedEnum(Name name, ClassId enumClassId, Name entryName);

    void visitProperty(Name name, ClassLiteral value);
}
