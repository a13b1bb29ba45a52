/*
 * Callbacks for walking a class's contents, where visitMemberClass returns a MemberVisitor for
 * that member's own contents.
 */
package app.support;

import constants.ClassLiteral;

import names.ClassId;
import names.Name;

public interface ClassVisitor {
    void visitAnnotationEntry(ClassLiteral value);

    void visitConstant(Object value);

    void visitEnd();

    void visitEnumEntry(ClassId enumClassId, Name entryName);

    MemberVisitor visitMemberClass(ClassId classId);
}
