/*
 * Enumerates the message kinds; each constant carries a type string equal to its own name and an
 * integer code from 1 to 6.
 */
package com.obvotix.aquatic.main.module.message.bean;

public enum MessageType {
    TIMTextElem("TIMTextElem", 1),
    TIMImageElem("TIMImageElem", 2),
    TIMVideoFileElem("TIMVideoFileElem", 3),
    TIMSoundElem("TIMSoundElem", 4),
    TIMProductElem("TIMProductElem", 5),
    PROFESSOR_SCORE("PROFESSOR_SCORE", 6);
    public String type;
    public int value;
    MessageType(String type,int value) {
      this.type=type;
      this.value=value;
    }
}
