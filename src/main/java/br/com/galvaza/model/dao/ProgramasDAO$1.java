package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.Programas;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token describing a list of Programas for Gson.
class ProgramasDAO$1 extends TypeToken<List<Programas>> {
    final ProgramasDAO outer;

    ProgramasDAO$1(ProgramasDAO outer) {
        this.outer = outer;
    }
}
