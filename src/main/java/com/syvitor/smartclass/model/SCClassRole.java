/*
 * Extends a class with the user's role number and a check flag; the nested enum maps role names to
 * stored integers.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCClassRole extends SCClass {
    private int role;
    private boolean isCheck;

    public boolean isMaster() {
        // Compares the raw role with Master's value 1, so roles 0 and 2 return false.
        return role == Role.Master.getValue();
    }

    public enum Role {
        Student(0), Master(1), Teacher(2);

        int value;

        Role(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
